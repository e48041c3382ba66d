package app.home

import android.content.Context
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus

class StaleAppsCleaner(
    private val viewModel: HomeViewModel,
    private val context: Context
) {
    /**
     * Runs only for a signed-in user with an access token; any exception is printed and swallowed,
     * so local records stay unchanged.
     */
    suspend fun run() {
        val repository = viewModel.repository
        try {
            val token = repository.databaseHolder.userDao.getUser().accessToken ?: return
            val installedPackages = context.packageManager
                .getInstalledPackages(0)
                .map { it.packageName }

            val dbApps = repository.databaseHolder.appDao.getAll()
            // Apps recorded as installed that are no longer present on the device
            val staleAppIds = dbApps
                .filter { app ->
                    app.currentStatus == AppStatus.INSTALLED &&
                        app.packageId !in installedPackages
                }
                .map { it.appId }

            // Skips the network call when nothing is stale.
            if (staleAppIds.isEmpty()) return

            val response = repository.apiHolder.apiServiceHolder.apiService.getAppsStatus(token, staleAppIds.joinToString(","))
            // Local records are deleted only after the status request succeeds, so a failed call
            // leaves them for the next run.
            if (response.a.d()) {
                repository.databaseHolder.appDao.delete(staleAppIds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
