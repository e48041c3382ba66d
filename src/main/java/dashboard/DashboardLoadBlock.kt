package dashboard

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the store's own latest version (GET v2/info/data) and posts it to
 * [DashboardViewModel.result], where the dashboard decides whether to offer the update. A failure
 * posts nothing: the prompt is simply not shown.
 */
class DashboardLoadBlock(
    private val viewModel: DashboardViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs only when a stored user has an access token. Otherwise it returns before making any
     * request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val user: User? = viewModel.repository.databaseHolder.userDao.getUser()
            val token = user?.accessToken ?: return
            val response = viewModel.repository.apiHolder.apiServiceHolder.apiService.getAppInfo(token)
            // A non-2xx response or an empty body posts nothing. postValue may be called off the
            // main thread, and if two posts land before observers run, only the last one is
            // delivered.
            if (response.isSuccessful) response.body()?.let { viewModel.result.postValue(it) }
        } catch (e: Exception) {
            // no prompt when the version cannot be read
        }
    }
}
