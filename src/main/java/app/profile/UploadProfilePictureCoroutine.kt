/*
 * Runs as a suspend block that uploads the multipart picture part together with the stored uid. On
 * a successful response it rewrites the local user, keeping the name, email, token and country but
 * taking the picture from the response. Results go to pictureStatusData rather than statusData, so
 * picture uploads and profile edits are observed separately. If the stored token is null, no
 * request is sent and nothing is posted.
 */
package app.profile

import android.util.Log
import app.model.ProfileModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.api.model.profile.ProfileResponse
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import kotlin.coroutines.Continuation
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the profile picture in [source] and stores the returned profile
 * in the local user table. A response without a message posts null.
 */
internal class UploadProfilePictureCoroutine(
    private val source: MultipartBody.Part,
    private val viewModel: ProfileViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            try {
                // Logs a description of the part under the tag exception, even when nothing has
                // gone wrong.
                Log.d("exception", source.toString())
                val accessToken =
                    repository.databaseHolder.userDao.getUser().accessToken
                val uid =
                    repository.databaseHolder.userDao.getUser().uid
                // The uid is sent as a plain request body made by toRequestBody, which encodes it
                // as UTF-8 with no media type, next to the file part.
                accessToken?.let { token ->
                    val apiResponse = repository.apiHolder.apiServiceHolder.apiService.uploadProfilePicture(
                        token,
                        uid.toRequestBody(),
                        source
                    )

                    // A 2xx response must also have a parsed body with status true before the user
                    // row is replaced.
                    if (apiResponse.isSuccessful) {
                        val profileResponse = apiResponse.body() as ProfileResponse?
                        if (profileResponse != null && profileResponse.status && apiResponse.body() != null) {

                            // Every field except the picture is read again from the stored user,
                            // one getUser call each, so the saved row keeps those values.
                            val fullName = repository.databaseHolder.userDao.getUser().fullName
                            val email = repository.databaseHolder.userDao.getUser().email
                            val accessToken = token
                            val country = repository.databaseHolder.userDao.getUser().country
                            // If the response has no data or no profile_picture, no picture is
                            // stored.
                            val profilePicture =
                                profileResponse.data?.profile_picture

                            val user = User(
                                uid,
                                fullName,
                                email,
                                accessToken,
                                country,
                                profilePicture
                            )

                            // The user is saved before the result is posted, so an observer
                            // reacting to the success can already read the new picture from the
                            // local table.
                            repository.databaseHolder.saveUser(user)
                            pictureStatusData.postValue(
                                profileResponse.message?.let {
                                    ProfileModel(
                                        ResultStatus.SUCCESS,
                                        it
                                    )
                                }
                            )
                        } else
                            pictureStatusData.postValue(
                                profileResponse?.message?.let {
                                    // When the status is false, the server's message is posted as
                                    // an error, or null if the message is missing.
                                    ProfileModel(
                                        ResultStatus.ERROR,
                                        it
                                    )
                                }
                            )
                    } else
                        pictureStatusData.postValue(
                            ProfileModel(
                                ResultStatus.ERROR,
                                apiResponse.errorBody()!!.string()
                            )
                        )
                }
            } catch (e: Exception) {
                // Unlike the profile update, this posts the exception's own toString, so its class
                // name and message reach observers; a failed response with no errorBody also ends
                // here through the !!.
                Log.d("exception", e.toString())
                pictureStatusData.postValue(ProfileModel(ResultStatus.ERROR, e.toString()))
            }
        }
    }
}
