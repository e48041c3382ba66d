/*
 * Fills the view model's category list from the local database and posts it as a success state
 * through categoriesState. LoadCachedCategories wraps the call as a suspend lambda over a
 * CoroutineScope.
 */
package app.dashboard.category

import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import app.model.Category2
import app.model.CategoryModel
import status.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadCachedCategories(viewModel: CategoryViewModel) {
    val entities = viewModel.repository.databaseHolder.categoryDao.getAll()
    // An empty table posts nothing, leaving categoriesState unchanged.
    if (entities.isNotEmpty()) {
        entities.forEach {
            // Rows are appended to the existing list rather than replacing it.
            viewModel.categories.add(Category2(it.unique_id, it.name, it.description, it.image))
        }
        viewModel.categoriesState.postValue(CategoryModel(ResultStatus.SUCCESS, "", viewModel.categories))
    }
}

/** The coroutine block that CategoryFragment launches to show the stored categories. */
class LoadCachedCategories(
    private val viewModel: CategoryViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCachedCategories(viewModel)
}
