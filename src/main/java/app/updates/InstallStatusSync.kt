/*
 * Records an install outcome for one package in the app table, then removes downloaded files for
 * finished rows. On success the row and the passed AppDetails2 become INSTALLED and the row takes
 * the app's versionCode; on failure the row becomes CANCELLED.
 */
package app.updates

import android.content.Context
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import java.io.File

internal suspend fun InstallStatusSync(
    viewModel: UpdatesViewModel,
    app: AppDetails2,
    status: Boolean,
    context: Context
) {
    val db = viewModel.repository.databaseHolder
    val apps = db.appDao.getAll()
    // Only the first row whose packageId matches is changed; without a match nothing is written.
    for (entry in apps) {
        if (entry.packageId == app.packageName) {
            if (status) {
                entry.currentStatus = AppStatus.INSTALLED
                app.status = AppStatus.INSTALLED
                entry.versionCode = app.versionCode
            } else {
                entry.currentStatus = AppStatus.CANCELLED
            }
            db.updateApp(entry)
            break
        }
    }
    // Reads the table again so the cleanup sees the row just updated, and it covers every finished
    // row, not only this package.
    val newList = db.appDao.getAll()
    for (row in newList) {
        // Downloaded files are named after the package id's hash; drop them once the app is done
        if (row.currentStatus == AppStatus.INSTALLED || row.currentStatus == AppStatus.CANCELLED) {
            val apkFile = File(context.filesDir, row.packageId.hashCode().toString())
            // The Boolean result is ignored, so a file already missing causes no error.
            apkFile.delete()
        }
    }
}
