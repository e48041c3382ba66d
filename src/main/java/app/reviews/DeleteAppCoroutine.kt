/*
 * Deletes the app's local record by passing its package name, in a one-element list, to the app
 * DAO.
 */
package app.reviews

import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel

suspend fun deleteApp(details: AppDetails, viewModel: AppDetailViewModel) {
    val ids = ArrayList<String?>()
    ids.add(details.package_name)
    viewModel.repository.databaseHolder.appDao.delete(ids)
}
