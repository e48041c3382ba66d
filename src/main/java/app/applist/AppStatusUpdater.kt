/*
 * Builds the list of apps that SearchViewModel shows, each with an install status. An app takes
 * its saved status when statusOf finds one; otherwise its status comes from the packages installed
 * on the device, and installed apps are written back to the database. The database rows and the
 * installed-package list are each read once, then looked up for every app. The finished list goes
 * to items in a single assignment, so observers never see a partial list.
 */
package app.applist

import android.os.Build
import android.os.DeadSystemException
import android.util.Log
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel
import android.content.Context
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App
import app.model.AppDetails2
import java.util.ArrayList

suspend fun SearchViewModel.appStatusUpdater(activity: Context, apps: List<AppDetails2>) {

    try {

        val currentApps = components.databaseHolder.appDao.getAll()

        val installedPackages =
            activity.packageManager.getInstalledPackages(0)

        val appList: ArrayList<AppDetails2> = arrayListOf()
        apps.forEach { app ->
            val savedStatus = statusOf(app, currentApps)

            if (savedStatus != null) {
                appList.add(app.copy(appStatus = savedStatus))
            } else {
                val installedPackage =
                    installedPackages.find { it.packageName == app.packageName }
                installedPackage?.let {
                    // An installed version below the catalogue's versionCode means an update is
                    // available, and an equal or newer one means installed: installed 5 against
                    // catalogue 7 gives UPDATE_AVAILABLE, and 7 against 7 gives INSTALLED.
                    // longVersionCode exists only from Android P, so older releases read the int
                    // versionCode.
                    val status =
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode < app.versionCode
                            else it.versionCode < app.versionCode) {
                            AppStatus.UPDATE_AVAILABLE
                        } else {
                            AppStatus.INSTALLED
                        }
                    appList.add(
                        app.copy(
                            appStatus = status
                        )
                    )

                    // The computed status is stored with the catalogue fields, so the database row
                    // matches what the list now shows.
                    components.databaseHolder.insertApp(
                        App(
                            uniqueId = app.uniqueId,
                            packageName = app.packageName,
                            name = app.name,
                            categoryName = app.categoryName,
                            logo = app.logo,
                            size = app.size,
                            rating = app.rating,
                            app = app.app,
                            appVersion = app.appVersion,
                            versionCode = app.versionCode,
                            status = status,
                            false
                        )
                    )


                } ?: run {
                    appList.add(
                        app.copy(appStatus = statusOf(app, currentApps))
                    )
                }
            }

        }

        items.value = appList
    } catch (e: Exception) {
        // DeadSystemException exists only from API 24 (N), so the SDK check must come first; in
        // both branches the error is only logged, and items keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && e is DeadSystemException) {
            Log.e("SearchViewModel", "System error: ", e)
        } else
            Log.e("SearchViewModel", "Error modifying list: ", e)
    }
}
