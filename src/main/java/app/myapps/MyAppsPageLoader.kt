/*
 * Fetches the next page of the user's apps, appends it to viewModel.apps and posts a MyAppsModel
 * to stateLiveData. Paging state lives in the view model: nextPage selects the request,
 * currentPage takes its value after success, and nextPage advances only while more pages remain.
 * Error paths post the current list unchanged with hasMore false.
 */
package app.myapps

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsViewModel
import app.model.MyAppsModel
import app.model.AppDetails2
import status.ResultStatus

class MyAppsPageLoader(
    private val viewModel: MyAppsViewModel,
    private val context: Context
) {
    suspend fun run() {
        val repository = viewModel.repository
        val stateLiveData = viewModel.stateLiveData
        try {
            val token = repository.databaseHolder.userDao.getUser().accessToken ?: return
            val requestedPage = viewModel.nextPage

            val apiResult = repository.apiHolder.apiServiceHolder.apiService.getUserApps(token, requestedPage)
            if (!apiResult.isSuccessful) {
                stateLiveData.postValue(MyAppsModel(ResultStatus.ERROR, apiResult.errorBody()?.string(), viewModel.apps, false))
                return
            }

            val response = apiResult.body()
            if (response == null || !response.status) {
                stateLiveData.postValue(MyAppsModel(ResultStatus.ERROR, response?.message, viewModel.apps, false))
                return
            }

            // For example, current_page 2 and last_page 5 give hasMore true and nextPage 3; on the
            // last page nextPage stays the same.
            val hasMore = response.data.current_page != response.data.last_page

            // Page 1 means a fresh load, so earlier items are dropped before the new ones are
            // appended.
            if (viewModel.nextPage == 1) {
                viewModel.apps.clear()
            }
            viewModel.apps.addAll(MyAppsViewModel.toAppItems(viewModel, response.data.data) as ArrayList<AppDetails2>)

            stateLiveData.postValue(MyAppsModel(ResultStatus.SUCCESS, "", viewModel.apps, hasMore))
            viewModel.currentPage = viewModel.nextPage
            if (hasMore) viewModel.nextPage = response.data.current_page + 1
        } catch (e: Exception) {
            stateLiveData.postValue(MyAppsModel(ResultStatus.ERROR, context.getString(R.string.general_error), viewModel.apps, false))
        }
    }
}
