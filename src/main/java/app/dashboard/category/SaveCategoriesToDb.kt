/*
 * Writes the view model's current categories to the database as Category entities, in a single
 * insertAll call with the array spread as varargs.
 */
package app.dashboard.category

import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import apps.lwnm.loveworld_appstore.db.entity.Category

suspend fun saveCategoriesToDb(viewModel: CategoryViewModel) {
    val entities = viewModel.categories.map {
        Category(it.uniqueId, it.name, it.description, it.image)
    }.toTypedArray()
    viewModel.repository.databaseHolder.categoryDao.insertAll(*entities)
}
