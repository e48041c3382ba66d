/*
 * Fetches one app's details with the stored user's access token and reports the outcome through
 * the view model's detailState. Each failure path posts an ERROR or SESSION_EXPIRED model
 * directly. Success only stores the mapped details and starts InstallStatusChecker, which posts
 * the SUCCESS model once it has worked out the install status.
 */
package app.reviews

import android.content.Context
import androidx.lifecycle.viewModelScope
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppDetailLoader(
    private val viewModel: AppDetailViewModel,
    private val appId: String,
    private val context: Context
) {
    suspend fun load() {
        val repository = viewModel.repository
        val detailState = viewModel.detailState
        try {
            val user = repository.databaseHolder.userDao.getUser()
            val bearerToken = user.accessToken
            // A missing token is reported as SESSION_EXPIRED without calling the API.
            if (bearerToken != null) {
                val response = repository.apiHolder.apiServiceHolder.apiService.getAppDetails(
                    bearerToken,
                    appId,
                )
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    if (body != null && body.status) {
                        viewModel.details = AppDetailViewModel.mapToAppDetails(viewModel, body.data)
                        // No success model is posted here. The checker runs on the IO dispatcher,
                        // reads viewModel.details and posts the result, so details must be
                        // assigned before it starts.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            InstallStatusChecker(viewModel, context).check()
                        }
                    } else {
                        detailState.postValue(
                            AppDetailModel(ResultStatus.ERROR, body?.message, null)
                        )
                    }
                } else {
                    detailState.postValue(
                        AppDetailModel(ResultStatus.ERROR, response.errorBody()?.string(), null)
                    )
                }
            } else {
                detailState.postValue(AppDetailModel(ResultStatus.SESSION_EXPIRED, null, null))
            }
        } catch (e: Exception) {
            // Any exception from the database or network calls, including reading the error body,
            // ends up as the generic network error message.
            detailState.postValue(
                AppDetailModel(ResultStatus.ERROR, context.getString(R.string.network_error), null)
            )
        }
    }
}
