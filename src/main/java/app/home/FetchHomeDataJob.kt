package app.home

import android.content.Context

import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel

import app.model.HomeModel
import status.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the home data for the user.
 */
internal suspend fun fetchHomeData(
    context: Context,
    viewModel: HomeViewModel
) {
    // Locals
    val components = viewModel.repository
    val loadState = viewModel.loadState

    // Every path that reaches the API sends exactly one HomeModel to loadState.
    try {

        // Grab the current user's access token.
        val accessToken = components.databaseHolder.userDao.getUser().accessToken.let {
            // Without a stored access token nothing is fetched and no state is sent, so the view
            // gets no result for this call.
            it ?: return
        }

        // Make the API call.
        val result = components.apiHolder.apiServiceHolder.apiService.getHomeAds(accessToken)
        val body = result.body()
        if (result.isSuccessful) {
            // A successful HTTP response can still carry a failure flag in its body; that case is
            // reported as an error below.
            if (body != null && body.status) {

                val categories = body.data

                // Cache the fetched categories.
                viewModel.cachedItems = categories

                // Tell the view the data was fetched successfully.
                loadState.postValue(HomeModel(
                    status = ResultStatus.SUCCESS,
                    message = "",
                    items = categories,
                ))
            } else {

                // The server answered but reported a failure.
                loadState.postValue(HomeModel(
                    status = ResultStatus.ERROR,
                    message = "",
                    items = body?.data,
                ))
            }
        } else {

            // Tell the view there was an error while fetching the data.
            loadState.postValue(HomeModel(
                status = ResultStatus.ERROR,
                message = result.errorBody()?.string(),
                items = null,
            ))
        }
    } catch (ex: Exception) {

        // Any exception, including from the database read, ends as a generic error message instead
        // of propagating.
        loadState.postValue(HomeModel(
            status = ResultStatus.ERROR,
            message = context.getString(R.string.error_message),
            items = null,
        ))
    }
}

/** The coroutine block that HomeViewModel.loadFeaturedApps launches. */
class FetchHomeDataJob(
    private val context: Context,
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchHomeData(context, viewModel)
}

/** Kotlin callers name the list `items`; the Java model calls it mHomeList. */
internal fun HomeModel(status: ResultStatus, message: String?, items: List<*>?) =
    app.model.HomeModel(status, message, items)
