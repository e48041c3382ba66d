/*
 * Loads one page of a category's apps and publishes the accumulated list through the view model's
 * loadState. loadCategoryPage reads the stored user's token, requests the page in viewModel.page,
 * appends the mapped items to viewModel.cachedItems and moves page forward while more pages
 * remain. CategoryPageLoader wraps that call as a suspend lambda over a CoroutineScope so a
 * coroutine builder can run it.
 */
package app.dashboard.category

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.appresponse.AppResponse
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import app.model.AppsByCategoryModel
import status.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadCategoryPage(viewModel: CategoryViewModel, categoryId: Int, context: Context) {
    val repository = viewModel.repository
    val loadState = viewModel.loadState
    try {
        // Without an access token the function returns quietly and posts no state at all.
        val user = repository.databaseHolder.userDao.getUser(); val accessToken = user.accessToken ?: return
        val result = repository.apiHolder.apiServiceHolder.apiService.getCategoryApps(accessToken, categoryId, viewModel.page)
        val body: AppResponse? = result.body()
        if (result.isSuccessful) {
            if (body != null && body.status) {
                viewModel.cachedItems.addAll(CategoryViewModel.mapToItems(viewModel, body.data.data))
                // Example: current_page 2 of last_page 5 gives done false, so the posted state
                // reports more pages and page becomes 3.
                val done = body.data.current_page == body.data.last_page
                loadState.postValue(AppsByCategoryModel(ResultStatus.SUCCESS, "", viewModel.cachedItems, !done))
                if (!done) { viewModel.page = body.data.current_page + 1 }
            } else {
                // Error states still carry cachedItems, so pages already loaded stay in the posted
                // list, and they report no further pages.
                loadState.postValue(AppsByCategoryModel(ResultStatus.ERROR, body?.message, viewModel.cachedItems, false))
            }
        } else {
            loadState.postValue(AppsByCategoryModel(ResultStatus.ERROR, result.errorBody()?.string(), viewModel.cachedItems, false))
        }
    } catch (e: Exception) {
        loadState.postValue(AppsByCategoryModel(ResultStatus.ERROR, context.getString(R.string.something_went_wrong), viewModel.cachedItems, false))
    }
}

/** The coroutine block that CategoryViewModel.loadCategories launches. */
class CategoryPageLoader(
    private val viewModel: CategoryViewModel,
    private val categoryId: Int,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCategoryPage(viewModel, categoryId, context)
}
