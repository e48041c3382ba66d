/*
 * Runs one page of an app search for searchString with the stored access token. It appends the
 * hits to the view model's apps list and posts the accumulated list to liveEvent as a
 * SearchAppModel. Paging state lives in page, which moves forward only after a successful page
 * that is not the last. Error results keep the apps already gathered and report hasMore as false.
 */
package app.applist

import android.content.Context
import android.util.Log
import app.model.SearchAppModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

fun searchApps(viewModel: SearchViewModel, searchString: String, context: Context) {
    viewModel.run {

        scope.launch {
            try {
                val userDb = components.databaseHolder.getUser()
                val accessToken = userDb.accessToken
                accessToken?.let {
                    val result = components.apiHolder.apiServiceHolder.apiService.searchApps(
                        it, searchString, page)

                    if (result.isSuccessful) {

                        if (result.body() != null && result.body()!!.status) {
                            apps.addAll(toAppModels(result.body()!!.data.data))
                            var hasMore = false
                            // Example: current_page 1 of last_page 3 sets hasMore, and the next
                            // call asks for page 2.
                            if (result.body()!!.data.current_page !=  result.body()!!.data.last_page) hasMore = true

                            liveEvent.postValue(SearchAppModel(ResultStatus.SUCCESS, "", apps, hasMore))
                            if (hasMore) page = result.body()!!.data.current_page + 1
                        }
                        else {
                            liveEvent.postValue(
                                SearchAppModel(ResultStatus.ERROR, result.body()?.message,
                                    apps, false)
                            )
                        }
                    }
                    else {
                        // A non-2xx reply uses the raw error body text as the message, which may
                        // be null.
                        liveEvent.postValue(
                            SearchAppModel(ResultStatus.ERROR, result.errorBody()?.string(),
                                apps, false))
                    }
                }
            } catch (t: Exception) {
                // Cancellation is rethrown, so a cancelled search stops instead of posting an
                // error.
                if (t is CancellationException) throw t
                Log.d("checking", t.toString())
                liveEvent.postValue(
                    SearchAppModel(
                        ResultStatus.ERROR, context.getString(R.string.api_error),
                        apps, false
                    )
                )
            }
        }
    }
}
