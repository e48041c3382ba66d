/*
 * Clears the saved user's access token by loading the user, setting its token to null and saving
 * the same user back.
 */
@file:JvmName("ClearAccessToken")

package app.login

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel

suspend fun clearAccessToken(viewModel: LoginViewModel) {
      try {
            val database = viewModel.repository.databaseHolder
            val user = database.userDao.getUser()

            user.accessToken = null
            database.saveUser(user)
      } catch (e: Exception) {
            // failures are ignored
      }
}
