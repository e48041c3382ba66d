/*
 * Reconciles the local app table with the device. Apps recorded as INSTALLED whose package is no
 * longer installed are reported to the server one at a time, then their rows are deleted. Any
 * exception is printed and swallowed, so callers get no signal that this failed.
 */
package app.home

import android.content.Context
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StaleAppsCleaner(
    private val context: Context,
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = viewModel.repository
        try {
            // Without a stored token nothing is checked or reported.
            val token = repository.databaseHolder.userDao.getUser()?.accessToken ?: return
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

            if (staleAppIds.isEmpty()) return

            // The server records one uninstall at a time (POST user/uninstall/apps).
            val api = repository.apiHolder.apiServiceHolder.apiService
            // all stops at the first unsuccessful call, so later apps are never reported and no
            // rows are deleted; rows go only when every report succeeds.
            val done = staleAppIds.all { api.uninstallApp(token, it.appId).isSuccessful }
            if (done) {
                repository.databaseHolder.appDao.delete(staleAppIds.map { it.packageId })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
