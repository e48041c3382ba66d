/*
 * Builds and stores a User from a raw login JSON string, then posts SUCCESS with the response
 * message, or "Login Successful" when the message key is absent.
 */
@file:JvmName("ParseLoginJson")

package app.login

import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.db.entity.User
import app.di.HiltBaseActivity
import org.json.JSONObject

/*
      Parses a login response, stores the user and reports the result
*/
suspend fun parseLoginJson(
      responseJson : String, viewModel: LoginViewModel, context: HiltBaseActivity
) {
      val repository = viewModel.repository
      val state = viewModel.state

      try {
            // Invalid JSON throws here and is reported as the generic error.
            val jsonObject = JSONObject(responseJson)
            val message = jsonObject.optString("message", "Login Successful")
            // getJSONObject throws when data or user is missing, so the catch posts the generic
            // error before any stored user is cleared.
            val dataObject = jsonObject.getJSONObject("data")
            val userObject = dataObject.getJSONObject("user")

            repository.databaseHolder.clearUsers()

            // optString returns an empty string for missing keys, so absent user fields are saved
            // empty instead of failing the login.
            val user = User(
                  websiteId = userObject.optString("unique_id"),
                  name = userObject.optString("fullname"),
                  email = userObject.optString("email"),
                  accessToken = dataObject.optString("access_token"),
                  country = userObject.optString("country"),
                  profileUrl = userObject.optString("profile_picture"),
            )

            repository.databaseHolder.saveUser(user)
            state.postValue(LoginResult(ResultStatus.SUCCESS, message))
      } catch (e: Exception) {
            state.postValue(LoginResult(ResultStatus.ERROR, context.getString(R.string.login_error_message)))
      }
}
