package activities

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import state.NotificationsModel
import status.ResultStatus

/**
 * Loads the next page of the user's notifications (GET v2/notification/view?page) and adds it to
 * the view model's list; the list goes to notificationsLiveData and the outcome to stateLiveData.
 */
class NotificationLoader(
    private val viewModel: NotificationViewModel,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateLiveData
        try {
            // Without a stored token nothing is asked for.
            val token = viewModel.repository.databaseHolder.userDao.getUser()?.accessToken ?: return
            val result = viewModel.repository.apiHolder.apiServiceHolder.apiService
                .getNotifications(token, viewModel.currentPage)
            val body = result.body()
            // A page counts only with an HTTP success, a body, and a true status flag; anything
            // else is an error.
            if (result.isSuccessful && body != null && body.status) {
                val page = body.data
                if (page != null) {
                    viewModel.notifications.addAll(NotificationViewModel.toNotificationItems(viewModel, page.data))
                }
                // For example, current_page 2 of last_page 5 gives true and asks for page 3 next.
                // On the last page, or with no data, currentPage stays.
                val hasMore = page != null && page.current_page < page.last_page
                // The page only advances after a success, so a failed page is asked for again.
                if (hasMore) viewModel.currentPage = page!!.current_page + 1
                // A copy is posted, so observers never hold the list this loader keeps appending
                // to.
                viewModel.notificationsLiveData.postValue(ArrayList<Any?>(viewModel.notifications))
                state.postValue(NotificationsModel(ResultStatus.SUCCESS, "", viewModel.notifications, hasMore))
            } else {
                // The body's message comes first, then the raw error body; null is left for the
                // observer to replace.
                val message = body?.message ?: result.errorBody()?.string()
                state.postValue(NotificationsModel(ResultStatus.ERROR, message, viewModel.notifications, false))
            }
        } catch (e: Exception) {
            state.postValue(NotificationsModel(ResultStatus.ERROR, context.getString(R.string.error_message), viewModel.notifications, false))
        }
    }
}
