package app.dashboard.category

import app.model.Category2

/** Receives a tap on a category of the categories grid (ItemClickListener case 10). */
interface ListListener {
    /**
     * Called once for each tap, with the category of the tapped cell.
     */
    fun onCategoryItemClicked(category: Category2)
}
