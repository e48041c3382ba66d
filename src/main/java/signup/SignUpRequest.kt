package signup

import android.content.Context
import app.auth.SignupResult
import app.login.User
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignUpViewModel
import auth.ui.listeners.RequestTask
import status.ResultStatus
import kotlin.coroutines.Continuation

/**
 * Registers the account (POST v2/registration) and, when the store accepts it, keeps the new user
 * (with its token) as the only stored user, so the dashboard opens signed in. The form has one
 * name field and one password field: the whole name goes in fullname (lastname stays empty), the
 * password is sent as its own confirmation, and the country is left for the profile screen.
 * Posts one SignupResult to the view model's result.
 */
class SignUpRequest(
    private val viewModel: SignUpViewModel, private val name: String, private val email: String,
    private val password: String, private val context: Context, completion: Continuation<*>?,
) : RequestTask() {
    override suspend fun run() {
        val repository = viewModel.repository
        val result = try {
            val response = repository.apiHolder.apiServiceHolder.apiService.register(name, email, "", password, password, "")
            val body = response.body()
            // A reply counts as success only when it is 2xx, has a body and that body's status is
            // true; any other reply shows the body's message, or the general error when there is
            // no body.
            if (response.isSuccessful && body != null && body.status) {
                val data = body.data
                // Clearing comes before saving, so if saveUser throws, the catch reports an error
                // and no user is left stored.
                repository.databaseHolder.clearUsers()
                repository.databaseHolder.saveUser(
                    User(
                        websiteId = data.user.unique_id,
                        name = data.user.fullname,
                        email = data.user.email,
                        accessToken = data.access_token,
                        country = data.user.country,
                        profileUrl = null,
                    )
                )
                SignupResult(ResultStatus.SUCCESS, body.message)
            } else {
                SignupResult(ResultStatus.ERROR, body?.message ?: context.getString(R.string.general_error))
            }
        } catch (e: Exception) {
            SignupResult(ResultStatus.ERROR, context.getString(R.string.general_error))
        }
        // Exactly one result is posted per run, whichever branch produced it; postValue may be
        // called from any thread.
        viewModel.result.postValue(result)
    }
}
