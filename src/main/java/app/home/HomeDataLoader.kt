package app.home

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import app.model.HomeModel
import status.ResultStatus

class HomeDataLoader(
    private val viewModel: HomeViewModel,
    private val context: Context
) {
    suspend fun run() {
        val repository = viewModel.repository
        val loadState = viewModel.loadState
        try {
            val token = repository.databaseHolder.userDao.getUser().accessToken ?: return
            val apiResult = repository.apiHolder.apiServiceHolder.apiService.getHomeAds(token)

            if (apiResult.a.d()) {
                val response = apiResult.b
                // A successful call can still carry status false; that case is reported as an
                // error with whatever data came back.
                if (response != null && response.status) {
                    val home = response.data
                    // Only successful data is cached on the view model.
                    viewModel.cachedItems = home
                    loadState.e(HomeModel(ResultStatus.SUCCESS, "", home))
                } else {
                    loadState.e(HomeModel(ResultStatus.ERROR, "", response?.data))
                }
            } else {
                loadState.e(HomeModel(ResultStatus.ERROR, apiResult.c?.m(), null))
            }
        } catch (e: Exception) {
            // Any exception, including a missing user, surfaces as the generic error string.
            loadState.e(HomeModel(ResultStatus.ERROR, context.getString(R.string.general_error), null))
        }
    }
}
