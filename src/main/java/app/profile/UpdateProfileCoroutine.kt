/*
 * Runs as a suspend block that reads the stored user's token and uid, calls updateProfile, and on
 * a successful response rewrites the local user with the new name and country. Every outcome that
 * is reported goes through the view model's statusData with postValue, which delivers it to
 * observers on the main thread. If the stored token is null, no request is sent and nothing is
 * posted.
 */
package app.profile

import android.content.Context
import app.model.ProfileModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.profile.ProfileResponse
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the new [name] and [country] to the server and stores the updated
 * profile in the local user table. A response without a message posts null.
 */
internal class UpdateProfileCoroutine(
    private val viewModel: ProfileViewModel,
    private val name: String,
    private val country: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            try {
                // Each field comes from its own getUser call.
                val accessToken =
                    repository.databaseHolder.userDao.getUser().accessToken
                val uid =
                    repository.databaseHolder.userDao.getUser().uid
                accessToken?.let { token ->
                    val apiResponse = repository.apiHolder.apiServiceHolder.apiService.updateProfile(
                        token,
                        uid,
                        name,
                        country
                    )

                    // A 2xx response is not enough: the body must also parse and carry status true
                    // before the local user is changed.
                    if (apiResponse.isSuccessful) {
                        val profileResponse = apiResponse.body() as ProfileResponse?
                        if (profileResponse != null && profileResponse.status && apiResponse.body() != null) {

                            val email = repository.databaseHolder.userDao.getUser().email
                            val accessToken = token

                            // Only the name and the country change; the uid, email, token and
                            // profile picture are copied from the stored user, so saveUser keeps
                            // them as they were.
                            val user = User(
                                uid,
                                name,
                                email,
                                accessToken,
                                country,
                                repository.databaseHolder.userDao.getUser().profile_picture
                            )

                            repository.databaseHolder.saveUser(user)
                            statusData.postValue(
                                profileResponse.message?.let {
                                    ProfileModel(
                                        ResultStatus.SUCCESS,
                                        it
                                    )
                                }
                            )
                        } else
                            statusData.postValue(
                                profileResponse?.message?.let {
                                    // For a 2xx response whose status is false, the server's
                                    // message is posted as an error, or null if the response has
                                    // no message.
                                    ProfileModel(
                                        ResultStatus.ERROR,
                                        it
                                    )
                                }
                            )
                    } else
                        statusData.postValue(
                            ProfileModel(
                                ResultStatus.ERROR,
                                apiResponse.errorBody()!!.string()
                            )
                        )
                }
            } catch (e: Exception) {
                // This branch also runs when a failed response has no errorBody, because the !!
                // throws; the user then sees the generic try_again text instead of the server's
                // message.
                statusData.postValue(
                    ProfileModel(
                        ResultStatus.ERROR,
                        context
                            .getString(R.string.try_again)
                    )
                )
            }
        }
    }
}
