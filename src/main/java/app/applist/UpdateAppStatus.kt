/*
 * After an install attempt, marks the matching stored app as INSTALLED, copying the version code,
 * or as CANCELLED. It then deletes the downloaded file of every stored app in either state. The
 * work runs in a new IO-dispatcher scope rather than the view model's scope, so cancelling the
 * view model's scope does not stop it.
 */
package app.applist

import android.content.Context
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun updateAppStatus(viewModel: SearchViewModel,
                    appDetails: AppDetails2, installed: Boolean, context: Context
) {
    viewModel.run {
        CoroutineScope(Dispatchers.IO).launch {
            for (app in components.databaseHolder.getApps()) {
                if (app.packageId == appDetails.packageName) {
                    if (installed) {
                        app.currentStatus = AppStatus.INSTALLED
                        appDetails.status = AppStatus.INSTALLED
                        app.versionCode = appDetails.versionCode
                    } else {
                        app.currentStatus = AppStatus.CANCELLED
                    }
                    components.databaseHolder.updateApp(app)
                    // Only the first stored app with this package id is updated.
                    break
                }
            }
            // downloaded files are named after the hash of the package id
            components.databaseHolder.getApps().forEach { app ->
                if (app.currentStatus == AppStatus.INSTALLED || app.currentStatus == AppStatus.CANCELLED) {
                    // The apps are read again, so the status just written is seen here. Deleting a
                    // file that does not exist simply returns false.
                    File(
                        context.filesDir, app.packageId.hashCode().toString()
                    ).delete()
                }
            }
        }
    }
}
