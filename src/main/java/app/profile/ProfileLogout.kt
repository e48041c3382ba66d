package app.profile

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel
import apps.lwnm.loveworld_appstore.db.dao.UserDao
import apps.lwnm.loveworld_appstore.db.entity.User
import app.model.ProfileModel
import status.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the stored access token to the server; on success the token is cleared
 * from the stored user. The outcome is posted to [ProfileViewModel.profileData].
 */
internal suspend fun ProfileViewModel.logout(context: Context) {
        // Posts an error result, or null when there is no message.
        fun postError(msg: String?) {
            // Posting null replaces the earlier result, so observers of profileData have to accept
            // null.
            profileData.postValue(msg?.let { ProfileModel(ResultStatus.ERROR, it) })
        }
        // Posts a success result, or null when there is no message.
        fun postSuccess(msg: String?) {
            profileData.postValue(msg?.let { ProfileModel(ResultStatus.SUCCESS, it) })
        }
        // The catch takes every Exception, coroutine cancellation included, so a cancelled logout
        // also posts logout_failed.
        try {
            val user: User = (repository.databaseHolder.userDao as UserDao).getUser()
            // No stored token means no logout call and nothing posted to profileData.
            val accessToken = user.accessToken ?: return
            // The token is sent exactly as stored, with nothing added to it here.
            val response = repository.apiHolder.apiServiceHolder.apiService.logout(accessToken)
            response.let {
                if (it.isSuccessful) {
                    val body = it.body()
                    // A 2xx reply still fails when the body is missing or its status is false.
                    if (body == null || !body.status) {
                        postError(body?.message)
                    } else {
                        // The user is read again after the network call instead of reusing user.
                        val user1 = (repository.databaseHolder.userDao as UserDao).getUser()
                        // Only the token is cleared; the row stays, so the name, email and picture
                        // remain stored.
                        user1.accessToken = null
                        repository.databaseHolder.updateUser(user1)

                        postSuccess(body.message)
                    }
                } else
                    postError(it.errorBody()!!.string())
            }
        } catch (e: Exception) {
            // Any failure, including database or parse errors, posts one fixed message resource.
            profileData.postValue(ProfileModel(ResultStatus.ERROR, context.getString(R.string.logout_failed)))
        }
    }

/**
 * The logout task the profile screen launches: runs [logout] for [viewModel].
 */
internal class LogoutCoroutine(
    private val viewModel: ProfileViewModel,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until logout finishes; logout catches its own exceptions, so none reach the
     * launcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logout(context)
}
