package dashboard

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends this device's push token to the store for the signed-in user. Nothing is shown either way.
 */
class TokenUploadBlock(
    private val viewModel: DashboardViewModel,
    private val fcmToken: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * No request is made without a stored user holding an access token.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val user: User? = viewModel.repository.databaseHolder.userDao.getUser()
            val token = user?.accessToken ?: return
            // The response is never read, so a rejected upload is ignored just as an exception is.
            viewModel.repository.apiHolder.apiServiceHolder.apiService.uploadNotificationToken(token, fcmToken)
        } catch (e: Exception) {
            // the token is sent again on the next start
        }
    }
}
