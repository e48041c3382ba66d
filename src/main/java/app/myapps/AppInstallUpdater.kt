/*
 * Records the outcome of an install attempt for one app item in the local table. It then deletes
 * the downloaded files of every stored app that is INSTALLED or CANCELLED, not only this item's
 * file.
 */
package app.myapps

import android.content.Context
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import app.model.AppDetails2
import java.io.File

class AppInstallUpdater(
    private val viewModel: MyAppsViewModel,
    private val appItem: AppDetails2,
    private val installed: Boolean,
    private val context: Context
) {
    suspend fun run() {
        val repository = viewModel.repository
        for (app in repository.databaseHolder.appDao.getAll()) {
            // Only the first row whose packageId matches is updated; with no match nothing is
            // written.
            if (app.packageId == appItem.packageName) {
                if (installed) {
                    app.currentStatus = AppStatus.INSTALLED
                    appItem.status = AppStatus.INSTALLED
                    app.versionCode = appItem.versionCode
                } else {
                    app.currentStatus = AppStatus.CANCELLED
                }
                repository.databaseHolder.insertApp(app)
                break
            }
        }

        // Remove the downloaded files of apps that are finished or cancelled
        for (app in repository.databaseHolder.appDao.getAll()) {
            if (app.currentStatus == AppStatus.INSTALLED || app.currentStatus == AppStatus.CANCELLED) {
                // The file name is the package id's hash code, so it must match the name used when
                // the file was saved; a missing file only makes delete return false.
                val file = File(context.filesDir, app.packageId.hashCode().toString())
                file.delete()
            }
        }
    }
}
