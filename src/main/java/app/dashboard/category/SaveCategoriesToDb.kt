package app.dashboard.category

import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import apps.lwnm.loveworld_appstore.db.entity.Category

suspend fun saveCategoriesToDb(viewModel: CategoryViewModel) {
    // The entity constructor takes name before the unique id, the reverse of the model's order.
    val entities = viewModel.categories.map {
        Category(it.name, it.uniqueId, it.description, it.image)
    }.toTypedArray()
    viewModel.repository.databaseHolder.categoryDao.insertAll(*entities)
}
