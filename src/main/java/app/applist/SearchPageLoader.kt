/*
 * Requests the first page of an app search for the stored user and reports the outcome to
 * observers through events as a SearchAppModel. Results are appended to the view model's apps
 * list, and nextPage advances only when the server reports more pages, so a later page request can
 * continue from there. A false status flag, an HTTP error or an exception each still emit the
 * current apps with moreData set to false.
 */
package app.applist

import android.content.Context
import android.util.Log
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import app.model.SearchAppModel
import app.model.AppDetails2
import status.ResultStatus
import java.util.concurrent.CancellationException

suspend fun SearchViewModel.searchPageLoader(query: String, context: Context) {
    try {
        val user: User = components.databaseHolder.userDao.getUser()
        // With no access token, nothing is requested and no event is emitted.
        user.accessToken?.let { token ->
            val response =
                components.apiHolder.apiServiceHolder.apiService.searchApps(token, query, 1)
            if (response.isSuccessful) {
                if (response.body()?.status ?: false) {
                    response.body()?.let {
                        // apps is appended to rather than replaced, so any entries already present
                        // stay ahead of these results.
                        apps.addAll(it.data.data.toAppDetails())
                        val moreData =
                            !(it.data.current_page == it.data.last_page)
                        events.value =
                            SearchAppModel(
                                status = ResultStatus.SUCCESS,
                                message = "",
                                apps = apps,
                                moreData = moreData
                            )

                        if (moreData) {
                            nextPage = it.data.current_page + 1
                        }
                    }
                } else {
                    events.value =
                        SearchAppModel(
                            status = ResultStatus.ERROR,
                            message = response.body()?.message,
                            apps = apps,
                            moreData = false
                        )
                }
            } else {
                events.value =
                    SearchAppModel(
                        status = ResultStatus.ERROR,
                        message = response.errorBody()?.string(),
                        apps = apps,
                        moreData = false
                    )
            }
        }
    } catch (e: Exception) {
        // Rethrowing lets coroutine cancellation propagate instead of turning into an error event.
        if (e is CancellationException) throw e
        Log.d("checking", e.toString())
        events.value =
            SearchAppModel(
                status = ResultStatus.ERROR,
                message = context.getString(R.string.app_list_load_fail),
                apps = apps,
                moreData = false
            )
    }
}

/** SearchAppModel under the names this loader gives its fields. */
internal fun SearchAppModel(status: ResultStatus, message: String?, apps: List<AppDetails2>, moreData: Boolean) =
    app.model.SearchAppModel(status, message, apps, moreData)
