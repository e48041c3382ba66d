/*
 * Completes a code-based OAuth login in two network steps. First, the authorization code is
 * exchanged for access and refresh tokens. Then both tokens go to getKingsProfile, whose
 * LoginResponse supplies the user to store. Every outcome is reported by posting a LoginResult to
 * the view model's state, so callers observe that LiveData rather than a return value. Local users
 * are replaced only when the profile call succeeds and its body has status true.
 */
@file:JvmName("KingsOAuthLogin")

package app.login

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.kingslogin.AccessTokenRequest
import apps.lwnm.loveworld_appstore.api.model.kingslogin.AccessTokenResponse
import apps.lwnm.loveworld_appstore.api.model.login.LoginResponse
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.db.entity.User

suspend fun kingsOAuthLogin(
      context: Context, authCode : String, viewModel: LoginViewModel,
) {
      val repository = viewModel.repository
      val state = viewModel.state

      try {
            val redirectUri = context.resources.getString(R.string.kings_redirect_url)

            val accessTokenRequest = AccessTokenRequest("code", redirectUri, authCode)

            // The token endpoint can be overridden with the kingschat.token.url system property;
            // when that property is unset, the built-in default address is used.
            val result2 = repository.apiHolder.apiServiceHolder.apiService.requestAccessToken(
                  System.getProperty("kingschat.token.url", "https://connect.kingsch.at/oauth2/token"), accessTokenRequest)

            val kModel : AccessTokenResponse? = result2.body()

            // Both an HTTP success and a parsed body are required; otherwise the generic login
            // error string is posted.
            if (result2.isSuccessful && kModel != null) {
                  // Success
                  val accessToken = kModel.access_token!!
                  val refreshToken = kModel.refresh_token!!

                  // Try sending tokens to AppStore Server
                  val result3 = repository.apiHolder.apiServiceHolder.apiService.getKingsProfile(
                        accessToken, refreshToken)

                  if (result3.isSuccessful) {
                        val body3 : LoginResponse? = result3.body()
                        if (body3 != null && body3.status) {
                              val dataObject = body3.data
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
                              // Success is reported with the server's message, or an empty one.
                              state.postValue(LoginResult(ResultStatus.SUCCESS, body3.message ?: ""))
                        } else {
                              // When the body or its message is null, let yields null, and null
                              // itself is posted to state.
                              state.postValue(body3?.message?.let {
                                    LoginResult(ResultStatus.ERROR, it)
                              })
                        }
                  } else {
                        // The raw error body text becomes the message; a null error body throws
                        // and ends in the catch.
                        state.postValue(
                              LoginResult(
                                    ResultStatus.ERROR,
                                    result3.errorBody()!!.string()
                              )
                        )
                  }
            } else {
                  state.postValue(
                        LoginResult(ResultStatus.ERROR, context.getString(R.string.login_error_message))
                  )
            }

      } catch (e: Exception) {
            state.postValue(
                  LoginResult(ResultStatus.ERROR, context.getString(R.string.login_error_message))
            )
      }
}
