/*
 * Fetches every category from the API, stores them in the view model and posts them through
 * categoriesState. fetchCategories reads the stored user's access token and maps each response
 * entry to a Category2. It then replaces viewModel.categories with the new list and saves that
 * list to the database on the IO dispatcher in the view model's scope. FetchCategories wraps the
 * call as a suspend lambda over a CoroutineScope.
 */
package app.dashboard.category

import android.content.Context
import androidx.lifecycle.viewModelScope
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import app.model.Category2
import app.model.CategoryModel
import status.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchCategories(viewModel: CategoryViewModel, context: Context) {
    val repository = viewModel.repository
    val categoriesState = viewModel.categoriesState
    try {
        // With no access token the function returns early and posts no state.
        val user = repository.databaseHolder.userDao.getUser(); val accessToken = user.accessToken ?: return
        val result = repository.apiHolder.apiServiceHolder.apiService.getAllCategories(accessToken)
        val body = result.body()
        if (result.isSuccessful) {
            if (body != null && body.status) {
                val cats = body.data.map { Category2(it.unique_id, it.name, it.description, it.image) }
                viewModel.categories = ArrayList(cats)
                categoriesState.postValue(CategoryModel(ResultStatus.SUCCESS, "", viewModel.categories))
                // The save must start after categories is replaced, since saveCategoriesToDb reads
                // viewModel.categories rather than taking the list as an argument.
                viewModel.viewModelScope.launch(Dispatchers.IO) { saveCategoriesToDb(viewModel) }
            } else {
                // Failure states keep whatever categories the view model already holds.
                categoriesState.postValue(CategoryModel(ResultStatus.ERROR, body?.message, viewModel.categories))
            }
        } else {
            categoriesState.postValue(CategoryModel(ResultStatus.ERROR, result.errorBody()?.string(), viewModel.categories))
        }
    } catch (e: Exception) {
        categoriesState.postValue(CategoryModel(ResultStatus.ERROR, context.getString(R.string.something_went_wrong), viewModel.categories))
    }
}

/** The coroutine block that CategoryFragment launches to fetch the categories. */
class FetchCategories(
    private val viewModel: CategoryViewModel,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchCategories(viewModel, context)
}
