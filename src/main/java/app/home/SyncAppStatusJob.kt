package app.home

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus

/**
 * Sync apps that have been installed but not synced with the server.
 */
internal suspend fun syncAppStatus(
    viewModel: HomeViewModel,
) {
    val components = viewModel.repository

    try {

        val accessToken = components.databaseHolder.userDao.getUser()?.accessToken.let {
            it ?: return
        }

        val apps = components.databaseHolder.appDao.getAll().mapNotNull { app ->
            when {
                app.currentStatus == AppStatus.INSTALLED && !app.syncStatus -> {
                    // The flag is only changed in memory here; it is stored only after the server
                    // call succeeds.
                    app.syncStatus = true
                    app
                }
                else -> null
            }
        }
        // Joins the app ids with commas, e.g. ids 3, 7 and 9 give "3,7,9".
        val ids = StringBuilder().apply {
            apps.forEachIndexed { index, data ->
                append(data.appId)
                if (index < apps.size - 1) {
                    append(",")
                }
            }
        }.toString()

        // Nothing to report, so no request is made.
        if (apps.isEmpty()) return

        // The server records one installed app at a time (POST user/download/apps).
        val api = components.apiHolder.apiServiceHolder.apiService
        // On failure nothing is saved, so the same apps are sent again on the next sync.
        if (apps.all { api.downloadUserApp(accessToken, it.appId).isSuccessful }) {
            components.databaseHolder.appDao.insertAll(*apps.toTypedArray())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The coroutine block that the home screens launch on resume. */
class SyncAppStatusJob(
    private val viewModel: HomeViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = syncAppStatus(viewModel)
}
