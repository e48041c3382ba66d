/*
 * Logs out by clearing the stored user's access token, saving that user back, then posting true to
 * the view model's state.
 */
package app.account

import apps.lwnm.loveworld_appstore.dashboard.ui.account.SettingsViewModel
import kotlinx.coroutines.launch

fun logout(viewModel: SettingsViewModel) {
    viewModel.run {
        scope.launch {
            val userDb = components.databaseHolder.getUser()

            userDb.accessToken = null
            components.databaseHolder.updateUser(userDb)
            state.postValue(true)
        }
    }
}
