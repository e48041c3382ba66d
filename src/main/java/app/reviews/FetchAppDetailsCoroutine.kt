/*
 * Loads one app's details from the server using the stored user's access token and reports the
 * outcome through the view model's detailState. A missing token posts SESSION_EXPIRED. An HTTP
 * failure, a false status flag, a null body or any exception posts ERROR. On success the mapped
 * details are kept in viewModel.details. A background IO job then looks for the package among the
 * installed ones, saves it locally as INSTALLED or UPDATE_AVAILABLE, and only after that posts
 * SUCCESS.
 */
package app.reviews

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.model.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchAppDetails(viewModel: AppDetailViewModel, appId: String, activity: AppDetailsActivity) {
    val repo = viewModel.repository
    val detailState = viewModel.detailState

    try {
        val user = repo.databaseHolder.userDao.getUser()
        val accessToken = user.accessToken

        // A null token means there is no usable session, so the network call is skipped entirely.
        if (accessToken == null) {
            detailState.postValue(AppDetailModel(ResultStatus.SESSION_EXPIRED, null, null))
            return
        }

        val apiResult = repo.apiHolder.serviceHolder.apiService.getAppDetails(accessToken, appId)
        val response = apiResult.raw()
        val detailResponse = apiResult.body()

        // The HTTP status is checked before the body is used, and the error body text becomes the
        // message shown to observers.
        if (!response.isSuccessful) {
            detailState.postValue(AppDetailModel(ResultStatus.ERROR, apiResult.errorBody()?.string(), null))
            return
        }

        if (detailResponse != null) {
            if (detailResponse.status) {
                // The mapped details are stored on the view model so the background job below and
                // the screen read and update the same object.
                viewModel.details = viewModel.mapToAppDetails(detailResponse.data)

                // The function returns right after launching this job, so SUCCESS reaches
                // observers only once the installed-package scan has finished on the IO
                // dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val packageManager = activity.packageManager

                    // Store the app locally when it is already installed, marking whether an update exists
                    for (pInfo in packageManager.getInstalledPackages(0)) {
                        if (pInfo.packageName == viewModel.details?.package_name) {
                            val details = viewModel.details!!

                            val localCode: Long
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                localCode = pInfo.longVersionCode
                            } else {
                                @Suppress("DEPRECATION")
                                localCode = pInfo.versionCode.toLong()
                            }

                            val finalStatus: AppStatus
                            // The installed version code is compared with the server's: installed
                            // 12 against server 12 gives INSTALLED, and installed 11 against
                            // server 12 gives UPDATE_AVAILABLE.
                            if (localCode >= details.versionCode) {
                                finalStatus = AppStatus.INSTALLED
                            } else {
                                finalStatus = AppStatus.UPDATE_AVAILABLE
                            }

                            val appEntity = App(details.unique_id!!, details.package_name!!, details.name!!,
                                details.category_name, details.logo, details.size,
                                details.rating, details.app, details.app_version,
                                details.versionCode, finalStatus, false)
                            // The status is also written to the in-memory details, so the model
                            // posted below carries it.
                            details.status = finalStatus

                            viewModel.repository.databaseHolder.insertApp(appEntity)
                            // The scan stops at the first matching package name.
                            break
                        }
                    }

                    // This is posted whether or not the package was found; when the app is not
                    // installed, details keep the status that mapToAppDetails produced and nothing
                    // is saved.
                    viewModel.detailState.postValue(AppDetailModel(ResultStatus.SUCCESS, "", viewModel.details))
                }
                return
            } else {
                detailState.postValue(AppDetailModel(ResultStatus.ERROR, detailResponse.message, null))
                return
            }
        }

        // This is reached only for a successful HTTP response with a null body, so the message
        // here is null.
        detailState.postValue(AppDetailModel(ResultStatus.ERROR, detailResponse?.message, null))

    } catch (e: Exception) {
        // Any failure before the launch, such as in the DAO or the network call, is reported with
        // the generic localized message.
        detailState.postValue(AppDetailModel(ResultStatus.ERROR, activity.getString(R.string.something_went_wrong), null))
    }
}
