/*
 * Fetches one page of a developer's apps with the stored access token. It appends them to the view
 * model's apps list and posts the whole list to liveEvent with a status. The page field carries
 * paging across calls: it moves forward only after a successful page that is not the last, so
 * repeated calls walk through the pages. When no token is stored, nothing is requested or posted.
 */
package app.applist

import android.content.Context
import app.model.AppsByDeveloperModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppsByDeveloperViewModel
import kotlinx.coroutines.launch

fun loadDeveloperApps(viewModel: AppsByDeveloperViewModel, developerId: String, context: Context) {
    viewModel.run {
        scope.launch {
            try {
                val userDb = components.databaseHolder.getUser()
                val accessToken = userDb.accessToken
                accessToken?.let {
                    val result = components.apiHolder.apiServiceHolder.apiService
                        .getDeveloperApps(it, developerId, page)

                    if (result.isSuccessful) {
                        if (result.body() != null && result.body()!!.status) {
                            // Results pile up because the list is not cleared here, so each post
                            // carries every page loaded so far.
                            apps.addAll(toAppModels(result.body()!!.data.data))

                            var hasMore = false
                            if (result.body()!!.data.current_page !=  result.body()!!.data.last_page) hasMore = true
                            liveEvent.postValue(AppsByDeveloperModel(ResultStatus.SUCCESS, "", apps, hasMore))
                            // Example: current_page 2 with last_page 5 posts hasMore true and sets
                            // page to 3, while on page 5 page stays unchanged.
                            if (hasMore) page = result.body()!!.data.current_page + 1
                        }
                        else {
                            liveEvent.postValue(
                                AppsByDeveloperModel(
                                    ResultStatus.ERROR, result.body()?.message,
                                    apps, false
                                )
                            )
                        }
                    }
                    else {
                        liveEvent.postValue(
                            AppsByDeveloperModel(
                                ResultStatus.ERROR, result.errorBody()?.string(),
                                apps, false
                            )
                        )
                    }
                }
            }
            catch (t: Exception) {
                // Any exception ends here, coroutine cancellation included, and is reported with
                // the generic error string.
                liveEvent.postValue(
                    AppsByDeveloperModel(
                        ResultStatus.ERROR, context.getString(R.string.api_error),
                        apps, false
                    )
                )
            }
        }
    }
}
