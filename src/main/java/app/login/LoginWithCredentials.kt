/*
 * Signs in through the login API with an email and password, and reports the outcome by posting a
 * LoginResult to the view model's state. When the response succeeds and its status is true, stored
 * users are cleared and a User is saved, built from the response's user and access token. Every
 * other path posts ERROR.
 */
@file:JvmName("LoginWithCredentials")

package app.login

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.login.LoginResponse
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.db.entity.User

/*
* Logs in with email and password and stores the returned user
*/
suspend fun loginWithCredentials(
      viewModel: LoginViewModel, email: String, password: String, context: Context,
) {
      val repository = viewModel.repository
      val state = viewModel.state

      try {
            val result = repository.apiHolder.apiServiceHolder.apiService.login(
                  email, password
            )

            // isSuccessful covers only the HTTP status; the body's own status flag decides success
            // at the next check.
            if (result.isSuccessful) {
                  val body : LoginResponse? = result.body()
                  if (body != null && body.status) {
                        val dataObject = body.data
                        repository.databaseHolder.clearUsers()
                        val user = User(
                              websiteId = dataObject.user.unique_id,
                              name = dataObject.user.fullname,
                              email = dataObject.user.email,
                              accessToken = dataObject.access_token,
                              country = dataObject.user.country,
                              profileUrl = dataObject.user.profile_picture,
                        )
                        repository.databaseHolder.saveUser(user)
                        // A null server message makes let return null, so null is posted even
                        // though the user was already saved.
                        state.postValue(body.message?.let {
                              LoginResult(ResultStatus.SUCCESS, it)
                        })
                  } else {
                        state.postValue(body?.message?.let {
                              LoginResult(ResultStatus.ERROR, it)
                        })
                  }
            } else {
                  state.postValue(
                        LoginResult(
                              ResultStatus.ERROR,
                              result.errorBody()!!.string()
                        )
                  )
            }
      } catch (e: Exception) {
            // Network and parsing exceptions, and a null error body above, all end here with the
            // generic login error string.
            state.postValue(
                  LoginResult(
                        ResultStatus.ERROR, context.getString(R.string.login_error_message)
                  )
            )
      }
}
