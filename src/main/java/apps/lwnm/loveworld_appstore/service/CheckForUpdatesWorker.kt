/*
 * Checks the server for app updates in the background and, when any exist, posts a notification
 * that opens the dashboard. doWork reads the stored user's access token from the local database,
 * sends it to the update endpoint, and counts the entries in the response's data list. A
 * notification is shown only when that count is above zero and the notification preference is on.
 * Any failure along the way leaves the count at zero, and the worker reports success in every
 * case.
 */
package apps.lwnm.loveworld_appstore.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import repository.AppComponents

import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity

/**
 * The constructor takes AppComponents as a third argument, so WorkManager's default
 * reflection-based factory cannot create this worker. A factory that supplies the repository is
 * required.
 */
class CheckForUpdatesWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val repository: AppComponents
) : CoroutineWorker(context, workerParams) {

    /**
     * This is assigned at the start of every doWork run, so it must not be read before doWork has
     * started.
     */
    private lateinit var notificationManager: NotificationManagerCompat
    /**
     * This stays null until a run finds updates, and each such run replaces it with a new builder.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    override suspend fun doWork(): Result {
        notificationManager = NotificationManagerCompat.from(context)
        // Do the work here to fetch for new updates of apps
        var programCount = 0
        try {
            val accessToken =
                repository.databaseHolder.userDao.getUser().accessToken
            // When the user has no access token, no request is made at all.
            accessToken?.let { token ->
                try {
                    val result =
                        repository.apiHolder.apiServiceHolder.apiService.getAppUpdates(token)
                    if (result.isSuccessful) {
                        val response = result.body()
                        if (response != null && response.status) {
                            // Only the number of entries matters here. For example, three entries
                            // give programCount = 3 and trigger the notification, but the text
                            // does not include the number.
                            programCount = response.data.size
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val prefs: SharedPreferences =
            context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        // A preference that was never saved counts as true, so notifications are on by default.
        val notification = prefs.getBoolean(
            context.getString(R.string.notification), true
        )
        if (programCount > 0 && notification) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("update", true)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Request code 1001 with FLAG_UPDATE_CURRENT makes each run reuse and refresh the same
            // PendingIntent. API 31 and above require an explicit mutability flag.
            val pendingIntent = PendingIntent.getActivity(
                context, 1001, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Ongoing plus no auto-cancel means tapping or swiping does not remove the
            // notification. It is posted under id 1001, so a later run replaces it rather than
            // adding another. On API 33 and above, nothing is posted unless POST_NOTIFICATIONS is
            // granted.
            notificationBuilder = NotificationCompat.Builder(
                context,
                "LoveWorldAppStore"
            )
                .setSmallIcon(R.drawable.ic_app_logo)
                .setContentTitle(
                    context.getString(R.string.app_name)
                )
                .setContentText(
                    context.getString(R.string.app_update)
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOnlyAlertOnce(false)
            // Show update notification
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) notificationManager.notify(
                1001,
                notificationBuilder!!.build()
            )
        }
        // Failures are swallowed above, so WorkManager never retries this work.
        return Result.success()
    }
}
