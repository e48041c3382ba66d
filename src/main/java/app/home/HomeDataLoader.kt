/*
 * Runs as a coroutine body that reads the stored user's access token, fetches the top home ads
 * with it and posts the result to the view model's loadState as a HomeModel. Only a successful
 * response with a true status stores its data in viewModel.apps and posts SUCCESS; every other
 * outcome posts ERROR.
 */
package app.home

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import app.model.HomeModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import status.ResultStatus

/** The second home tab: GET v2/ad/homepage/top into loadState, as HomeClickListener case 2 starts it. */
class HomeDataLoader(
    private val context: Context,
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val loadState = viewModel.loadState
        try {
            // With no stored user or no token the loader returns without posting anything, so
            // observers keep their previous state.
            val token = repository.databaseHolder.userDao.getUser()?.accessToken ?: return
            val apiResult = repository.apiHolder.apiServiceHolder.apiService.getTopHomeAds(token)

            if (apiResult.isSuccessful) {
                val response = apiResult.body()
                if (response != null && response.status) {
                    val home = response.data
                    viewModel.apps = home
                    loadState.postValue(HomeModel(ResultStatus.SUCCESS, "", home))
                } else {
                    loadState.postValue(HomeModel(ResultStatus.ERROR, "", response?.data))
                }
            } else {
                // An HTTP failure uses the raw error body text as the message, while a thrown
                // exception gets the generic string resource instead.
                loadState.postValue(HomeModel(ResultStatus.ERROR, apiResult.errorBody()?.string(), null))
            }
        } catch (e: Exception) {
            loadState.postValue(HomeModel(ResultStatus.ERROR, context.getString(R.string.general_error), null))
        }
    }
}
