/*
 * Runs as a coroutine body. It reads the stored user, fetches the unread count with that user's
 * access token, and posts one UiState for the outcome, or nothing when no token is stored.
 */
package notification

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.CoroutineScope
import model.UiState
import status.ResultStatus
import kotlin.coroutines.Continuation

/**
 * Asks the server for the number of unread notifications and posts it to
 * [NotificationViewModel.notificationsLiveData] for the dashboard's badge; a 401 posts
 * SESSION_EXPIRED.
 */
class NotificationLoadBlock(
    private val viewModel: NotificationViewModel,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.notificationsLiveData
        try {
            // A null user and a user with a null token both end the block without posting, so
            // observers keep the last state they saw.
            val user: User? = viewModel.repository.databaseHolder.userDao.getUser()
            // Without a stored token there is nothing to count.
            val token = user?.accessToken ?: return
            val response = viewModel.repository.apiHolder.apiServiceHolder.apiService.getNotificationCount(token)
            val body = response.body()
            when {
                // 401 is tested first, so an expired session never reaches the generic error
                // branch.
                response.code() == 401 -> state.postValue(UiState(ResultStatus.SESSION_EXPIRED, "", ""))
                // Success needs a 2xx code, a parsed body and a true status flag, and the count is
                // posted as text, so 3 becomes "3". A 200 with status false posts ERROR with the
                // body's message, or with the fallback string if there is none.
                response.isSuccessful && body != null && body.status ->
                    state.postValue(UiState(ResultStatus.SUCCESS, body.count.toString(), ""))
                else -> state.postValue(UiState(ResultStatus.ERROR, "", body?.message ?: context.getString(R.string.something_went_wrong)))
            }
        } catch (e: Exception) {
            // Any thrown exception, such as a failed request or database read, posts ERROR with
            // the fallback text and an empty count.
            state.postValue(UiState(ResultStatus.ERROR, "", context.getString(R.string.something_went_wrong)))
        }
    }
}
