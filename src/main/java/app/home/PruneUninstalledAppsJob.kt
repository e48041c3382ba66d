package app.home

import android.content.Context
import android.content.Intent

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus

/**
 * Deletes apps that show as installed but no longer exist on the device, and apps that are
 * neither installed nor ready to install.
 */
internal suspend fun pruneUninstalledApps(
    context: Context,
    viewModel: HomeViewModel
) {
    // Collect the package names installed on the device.
    val apps = Intent(Intent.ACTION_MAIN, null).run {
        // The launcher category has no effect on the query below, which lists every installed
        // package.
        addCategory(Intent.CATEGORY_LAUNCHER)
        context.packageManager.getInstalledPackages(0)
    }.map { it.packageName }

    viewModel.repository.databaseHolder.run {
        val dbApps = appDao.getAll()
        val uninstallable = dbApps.mapNotNull {
            when {
                // Marked installed in the database but absent from the device, so it was
                // uninstalled outside this app.
                it.currentStatus == AppStatus.INSTALLED && !apps.contains(it.packageId) -> it.packageId
                // Any status other than installed or ready to install is also removed, whether or
                // not the package is present.
                it.currentStatus != AppStatus.INSTALLED
                        && it.currentStatus != AppStatus.READY_TO_INSTALL -> it.packageId
                else -> null
            }
        }
        // Runs even when the list is empty.
        appDao.delete(uninstallable)
    }
}

/** The coroutine block that the home screens launch on resume. */
class PruneUninstalledAppsJob(
    private val context: Context,
    private val viewModel: HomeViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pruneUninstalledApps(context, viewModel)
}
