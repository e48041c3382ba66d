/*
 * Requests one page of apps of the given type for the signed-in user, appends them to
 * viewModel.loadedItems and posts an AppsListModel to viewModel.appsState. The page number comes
 * from viewModel.page and advances only after a successful response with pages left, so
 * loadedItems grows across calls and each posted model carries everything loaded so far.
 * FetchAppPageJob wraps the call as a coroutine block holding the view model, endpoint and
 * context.
 */
package app.home

import android.content.Context

import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel

import app.model.AppsListModel
import status.ResultStatus
import app.model.AppDetails2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the page of apps defined by the current `viewModel.page`.
 */
internal suspend fun fetchAppPage(
    context: Context,
    viewModel: HomeViewModel,
    type: String,
) {
    // Locals
    val components = viewModel.repository
    val loadState = viewModel.appsState
    try {
        // Grab the current user's access token.
        val accessToken = components.databaseHolder.userDao.getUser().accessToken.let {
            // With no stored token the function returns without posting any state.
            it ?: return
        }

        // Make the API call.
        val result = components.apiHolder.apiServiceHolder.apiService
            .getAppsByEndpoint(accessToken, type, viewModel.page)
        val body = result.body()
        // A failed HTTP status posts the raw error body; a successful one whose body is missing or
        // has a false status posts the server's message.
        if (result.isSuccessful) {
            if (body != null && body.status) {

                val pageData = body.data
                // For current_page 2 of last_page 5 more pages exist and page becomes 3; on page 5
                // of 5 loading more is disabled and page stays put.
                val loadMoreEnabled = pageData.current_page != pageData.last_page
                viewModel.loadedItems.addAll(HomeViewModel.mapToItems(
                    viewModel,
                    pageData.data
                ))

                // Tell the view the data was fetched successfully.
                loadState.postValue(AppsListModel(
                    status = ResultStatus.SUCCESS,
                    message = "",
                    items = viewModel.loadedItems,
                    canLoadMore = loadMoreEnabled
                ))

                // Update our page var if enabled.
                if (loadMoreEnabled) {
                    viewModel.page = (pageData.current_page + 1)
                }
            } else {

                // The server answered but reported a failure.
                loadState.postValue(AppsListModel(
                    status = ResultStatus.ERROR,
                    message = body?.message,
                    items = viewModel.loadedItems,
                    canLoadMore = false
                ))
            }
        } else {

            // Tell the view there was an error while fetching the data.
            loadState.postValue(AppsListModel(
                status = ResultStatus.ERROR,
                message = result.errorBody()?.string(),
                items = viewModel.loadedItems,
                canLoadMore = false
            ))
        }
    } catch (ex: Exception) {

        // Any exception, from the database read, the request or parsing, posts a generic error
        // text while keeping the items already loaded.
        loadState.postValue(AppsListModel(
            status = ResultStatus.ERROR,
            message = context.getString(R.string.error_message),
            items = viewModel.loadedItems,
            canLoadMore = false
        ))
    }
}

/** The coroutine block that HomeViewModel.loadApps launches. */
class FetchAppPageJob(
    private val viewModel: HomeViewModel,
    private val endPoint: String,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchAppPage(context, viewModel, endPoint)
}

internal fun AppsListModel(status: ResultStatus, message: String?, items: ArrayList<AppDetails2>, canLoadMore: Boolean) =
    app.model.AppsListModel(status, message, items, canLoadMore)
