/*
 * Requests a developer's profile with the stored access token and posts a DeveloperProfileModel to
 * liveEvent. On success it carries the full response body with SUCCESS; otherwise the body is null
 * and the status is ERROR. A false status flag, an unsuccessful HTTP response and a thrown
 * exception all post the same generic error string from the activity's resources. When no token is
 * stored, nothing is posted.
 */
package app.applist

import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.developer_profile.DeveloperProfileModel
import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.DeveloperProfileViewModel
import kotlinx.coroutines.launch

fun loadDeveloperProfile(viewModel: DeveloperProfileViewModel,
                         developerId: String,
                         activity: DeveloperProfileActivity
) {
    viewModel.run {
        scope.launch {
            try {
                val userDb = components.databaseHolder.getUser()
                val accessToken = userDb.accessToken
                accessToken?.let {
                    // The view model's page is passed along but never changed in this function.
                    val result =
                        components.apiHolder.apiServiceHolder.apiService.getDeveloperProfile(it, developerId, page)

                    if (result.isSuccessful) {
                        if (result.body() != null && result.body()!!.status) {

                            liveEvent.postValue(DeveloperProfileModel(result.body()!!, ResultStatus.SUCCESS, ""))
                        }
                        else {
                            liveEvent.postValue(
                                DeveloperProfileModel(null, ResultStatus.ERROR, activity.getString(R.string.api_error))
                            )
                        }
                    }
                    else {
                        liveEvent.postValue(DeveloperProfileModel(null, ResultStatus.ERROR, activity.getString(R.string.api_error)))
                    }
                }
            }
            catch (t: Exception) {
                // Thrown exceptions, cancellation included, end up here.
                liveEvent.postValue(DeveloperProfileModel(null, ResultStatus.ERROR, activity.getString(R.string.api_error))
                )
            }
        }
    }
}
