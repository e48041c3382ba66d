/*
 * Sets the status of each app item from the local table and from the device's installed packages,
 * then posts the whole list to appsLiveData. Items are changed in place. Items found on the device
 * but missing from the table are inserted as INSTALLED rows.
 */
package app.myapps

import android.content.Context
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App
import app.model.AppDetails2

class MyAppsStatusRefresher(
    private val viewModel: MyAppsViewModel,
    private val context: Context,
    private val appItems: List<AppDetails2>
) {
    suspend fun run() {
        val repository = viewModel.repository
        val dbApps = repository.databaseHolder.appDao.getAll()
        val installedApps = context.packageManager.getInstalledPackages(0)

        for (appItem in appItems) {
            var status: AppStatus? = null
            for (dbApp in dbApps) {
                if (dbApp.packageId == appItem.packageName) {
                    // A stored row older than the server's version shows UPDATE_AVAILABLE unless
                    // it is READY_TO_INSTALL. For example, stored versionCode 3, item versionCode
                    // 5 and status INSTALLED give UPDATE_AVAILABLE, while equal codes keep the
                    // stored status.
                    status = if (dbApp.versionCode < appItem.versionCode &&
                        dbApp.currentStatus != AppStatus.READY_TO_INSTALL
                    ) {
                        AppStatus.UPDATE_AVAILABLE
                    } else {
                        dbApp.currentStatus
                    }
                    break
                }
            }

            appItem.status = status
            // Not tracked yet but already on the device: record it as installed
            if (status == null) {
                // An item that is neither stored nor installed keeps a null status.
                for (pkg in installedApps) {
                    if (pkg.packageName == appItem.packageName) {
                        val appEntity = App(
                            appItem.uniqueId,
                            appItem.packageName,
                            appItem.name,
                            appItem.categoryName,
                            appItem.logo,
                            appItem.size,
                            appItem.rating,
                            appItem.app,
                            appItem.appVersion,
                            appItem.versionCode,
                            AppStatus.INSTALLED,
                            false
                        )
                        repository.databaseHolder.insertApp(appEntity)
                        appItem.status = AppStatus.INSTALLED
                        break
                    }
                }
            }
        }

        // Posted once, after every item is resolved, so the list includes the statuses of the rows
        // just inserted.
        viewModel.appsLiveData.postValue(appItems)
    }
}
