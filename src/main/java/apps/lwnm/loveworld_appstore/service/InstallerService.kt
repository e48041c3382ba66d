/*
 * Downloads queued apps one at a time as a started and bound service, saving each APK under
 * filesDir and reporting progress through notifications, a status listener and database rows.
 * onStartCommand and the connectivity receiver add to pendingApps and call processNextApp under
 * the service's monitor; processNextApp pops one app and launches downloadAndInstall on an IO
 * coroutine. Each finished or cancelled app calls processNextApp again, and the service stops
 * itself once the queue is empty. The busy flag, currentApp and notificationBuilder are shared by
 * all these steps, so only one app is ever current.
 */
package apps.lwnm.loveworld_appstore.service

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.IBinder
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppComponent
import app.http.DownloadInterceptor
import app.http.ProgressListener
import app.installer.InstallStatusListener
import app.installer.InstallerBinder
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import app.model.AppDetails2
import okhttp3.ResponseBody
import repository.AppComponents
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InstallerService : Service(), ProgressListener, GeneratedComponentManager<Any> {
    private var progress = 0
    private lateinit var downloadInterceptor: DownloadInterceptor
    private var lastProgressTime: Long = 0
    private var appList: List<App>? = null
    private var started = false
    private var currentApp: AppDetails2? = null
    private var notificationId = 0
    private lateinit var notificationManager: NotificationManagerCompat
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * A SupervisorJob keeps one failed coroutine from cancelling the others launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Any()
    private var initialized = false
    private lateinit var mRepository: AppComponents
    /**
     * Clients that bind receive this binder wrapping the service, which lets them call
     * setStatusListener and cancelInstall.
     */
    private val binder = InstallerBinder(this)


    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        // inject must run first: it fills mRepository and downloadInterceptor, which later code
        // reads as lateinit properties, and it also calls super.onCreate.
        inject()
        notificationManager = NotificationManagerCompat.from(this)

        // Any connectivity broadcast can restart an idle queue through connectivityReceiver.
        // onDestroy removes the receiver again.
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectivityReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a START_STICKY restart the intent is null, so nothing is queued. If the service is
        // idle with an empty queue, processNextApp then just stops it.
        val app = intent?.getSerializableExtra("App")
        scope.launch(Dispatchers.IO) {
            // This locks the same monitor as the @Synchronized processNextApp, so the add, the
            // busy check and the pop happen as one step.
            synchronized(this@InstallerService) {
                (app as? AppDetails2)?.let {
                    pendingApps.add(it)
                }
                if (!busy) {
                    processNextApp()
                }
            }
        }
    return START_STICKY

    }

    /**
     * Method that processes the next app in task
     */
    @Synchronized
    private fun processNextApp() {
        // An empty queue ends the batch: busy is cleared so the next start command or connectivity
        // change can restart processing.
        if (pendingApps.isEmpty()) {
            busy = false
            stopSelf()
            return
        } else {
            busy = true
            currentApp = pendingApps.removeAt(0)
            appList?.find { it.packageId == currentApp?.packageName }
            // The interceptor is handed this service, which implements ProgressListener, before
            // the download coroutine starts.
            downloadInterceptor.service = this
            scope.launch {
                downloadAndInstall()
            }
        }
    }

    private suspend fun downloadAndInstall() {
        // The app is captured once, so the retry loop keeps working on it even if currentApp is
        // later cleared.
        val targetApp = currentApp ?: return
        var counter = 0
        // Up to five retries before the install is given up
        while (counter <= 5) {
            // While offline, this polls every 3 s and removes the current notification on each
            // pass, without using up an attempt.
            while (!isNetworkAvailable(this)) {
                delay(3000)
                notificationManager.cancel(notificationId)
            }
            try {
                // Each attempt gets a new notification id from the low 32 bits of the clock. The
                // same id keys the PendingIntent and is sent with the download request.
                notificationId = System.currentTimeMillis().toInt()
                updateNotification(progress = 0, caption = getString(R.string.downloading), true)
                // The row is stored as INSTALLING while listeners are told DOWNLOADING. insertApp
                // is called with the same key data at each later stage.
                mRepository.databaseHolder.insertApp(
                    App(targetApp.uniqueId, targetApp.packageName, targetApp.name, targetApp.categoryName,
                        targetApp.logo, targetApp.size, targetApp.rating, targetApp.app, targetApp.appVersion,
                        targetApp.versionCode, AppStatus.INSTALLING, false
                    )
                )

                statusListener?.notifyStatus(
                    targetApp.packageName,
                    AppStatus.DOWNLOADING,
                    0
                )
                val response = mRepository.apiHolder.apiServiceHolder.apiService.downloadFile(
                    targetApp.app,
                    notificationId.toString()
                )
                when {
                    response.isSuccessful -> {
                        // Errors thrown while writing are rethrown from writeApkStream and land in
                        // the catch below, so a broken stream counts as a failed attempt and is
                        // retried.
                        writeApkStream(response.body())
                        break
                    }
                    else -> {
                        counter++
                        delay(3000)
                    }
                }
            } catch (e: Exception) {
                counter++
                delay(3000)
            }
        }
        if (counter > 5)
            cancelInstall(targetApp)
    }

    /**
     * Also callable from outside the class. It marks the app CANCELLED in the database and for the
     * listener, then moves on to the next queued app.
     */
    suspend fun cancelInstall(app: AppDetails2) {
        updateNotification(progress = 0, caption = getString(R.string.pause), true)
        // Clearing the builder forces the next app's notification to be rebuilt with its own title
        // and content intent.
        notificationBuilder = null
        mRepository.databaseHolder.insertApp(
            App(app.uniqueId, app.packageName, app.name, app.categoryName,
                app.logo, app.size, app.rating, app.app, app.appVersion,
                app.versionCode, AppStatus.CANCELLED, false
            )
        )

        statusListener?.notifyStatus(app.packageName, AppStatus.CANCELLED, 0)
        processNextApp()
    }


    private var statusListener: InstallStatusListener? = null
    fun setStatusListener(statusListener: InstallStatusListener?) {
        this.statusListener = statusListener
    }


    /**
     * A null body returns without writing anything, which still counts as a success for the
     * caller's loop, and processNextApp is not called for that app.
     */
    private suspend fun writeApkStream(body: ResponseBody?) {
        if (body == null) {
            return
        }
        var inputSource: InputStream? = null
        try {
            inputSource = body.source().inputStream()
            val size: Long = body.contentLength()
            val outputStream = FileOutputStream(
                File(
                    filesDir,
                    currentApp?.packageName.hashCode().toString()
                )
            )
            lastProgressTime = 0
            updateNotification(
                progress = 0,
                caption = getString(R.string.installing),
                true
            )
            notificationManager.cancel(notificationId)
            outputStream.use { outputStream ->
                var currentInputSize = 0
                val bufferSize = 4096
                val bufferedData = ByteArray(bufferSize)
                var bytesRead: Int
                // The stream is copied in 4096-byte chunks, and the running total drives the
                // SAVING percentage.
                while (inputSource.read(bufferedData).also { bytesRead = it } != -1) {
                    outputStream.write(bufferedData, 0, bytesRead)
                    currentInputSize += bytesRead
                    // For example, 2048 of 8192 bytes is 25. An unknown length (-1) or a zero
                    // length always reports 0.
                    var progressPercentage = if (size > 0) (currentInputSize.toDouble() / size * 100).roundToInt() else 0
                    if (progressPercentage > 100) {
                        progressPercentage = 100
                    }
                    // Listener updates are throttled to one per 2.5 s, except that reaching 100%
                    // is always reported.
                    if (System.currentTimeMillis() - lastProgressTime > 2500 || progressPercentage == 100) {
                        lastProgressTime = System.currentTimeMillis()
                        currentApp?.let {
                            statusListener?.notifyStatus(
                                it.packageName,
                                AppStatus.SAVING,
                                progressPercentage
                            )
                        }
                    }
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Only the input is closed here; the output stream is closed by use.
            inputSource?.close()
        }
        val tempApp: AppDetails2? = currentApp
        if (tempApp == null) {
            return
        }
        mRepository.databaseHolder.insertApp(
            App(tempApp.uniqueId, tempApp.packageName, tempApp.name, tempApp.categoryName,
                tempApp.logo, tempApp.size, tempApp.rating, tempApp.app, tempApp.appVersion,
                tempApp.versionCode, AppStatus.READY_TO_INSTALL, false
            )
        )
        updateNotification(
            progress = 100,
            caption = getString(R.string.download_complete),
            false
        )
        notificationManager.cancel(notificationId)
        notificationBuilder = null
        // currentApp is cleared before processNextApp, so updateNotification ignores calls until
        // the next app is popped.
        currentApp = null
        statusListener?.notifyStatus(
            tempApp.packageName,
            AppStatus.READY_TO_INSTALL, 100
        )
        // This rebuilds the same path that the stream was written to, so the saved location
        // matches the file.
        val apkFile = File(filesDir, tempApp.packageName!!.hashCode().toString())
        saveInstallPrefs(apkFile.absolutePath, tempApp.packageName!!)
        processNextApp()
    }

    /**
     * Remembers the package whose APK is ready to install; the path itself is not stored.
     */
    private fun saveInstallPrefs(apkPath: String, packageName: String) {
        // One fixed key is used, so each completed download replaces the package stored by the
        // previous one.
        getSharedPreferences("install_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("package", packageName)
            .apply()
    }

    /**
     * Repeated values are dropped. Otherwise the notification and the listener are updated at most
     * every 2.5 s, or at once when the value reaches 100 or more.
     */
    override fun onProgress(progress: Int) {
        if (this.progress != progress) {
            this.progress = progress
            if (System.currentTimeMillis() - lastProgressTime > 2500 || progress >= 100) {
                updateNotification(
                    progress,
                    getString(R.string.downloading) + " " + progress + "%",
                    false
                )
                lastProgressTime = System.currentTimeMillis()
                currentApp?.packageName?.let {
                    statusListener?.notifyStatus(
                        it,
                        AppStatus.DOWNLOADING,
                        progress
                    )
                }
            }
        }
    }

    /**
     * Does nothing without a current app. The builder is created once per app and reused
     * afterwards, changing only the text and progress, so the title and tap target stay those of
     * the first call.
     */
    private fun updateNotification(progress: Int, caption: String, isIndeterminate: Boolean) {

        if (currentApp == null) {
            return
        }
        if (notificationBuilder == null) {
            val displayIntent = Intent(this, AppDetailsActivity::class.java)
            displayIntent.putExtra("app", currentApp)
            displayIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The notification id doubles as the request code, so each attempt's PendingIntent is
            // separate.
            val displayPendingIntent: PendingIntent? = PendingIntent.getActivity(
                this,
                notificationId,
                displayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            notificationBuilder = NotificationCompat.Builder(this, "LoveWorldAppStore")
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(currentApp?.name)
                .setContentText(caption)
                .setPriority(
                    NotificationCompat.PRIORITY_MAX
                )
                .setOngoing(false)
                .setProgress(100, progress, isIndeterminate)
                .setContentIntent(displayPendingIntent)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)

        } else {
            notificationBuilder
                ?.setContentText(caption)
                ?.setProgress(100, progress, isIndeterminate)
        }
        // Check for notification permission
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(
                notificationId,
                notificationBuilder!!.build()
            )
        }
    }

    /**
     * The double-checked lock creates componentManager only once, but the value returned always
     * comes from the application's component.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(
                        this
                    )
                }
            }
        }
        return (application as LoveWorldAppStoreApplication).generatedComponent()
    }

    /**
     * The initialized flag limits injection to one time per service instance.
     */
    fun inject() {
        if (!initialized) {
            initialized = true
            val singletonComponent =
                generatedComponent() as AppComponent
            mRepository = singletonComponent.createRepository()
            // The interceptor is taken from a provider and cast to the concrete type, because
            // processNextApp sets its service field.
            downloadInterceptor = singletonComponent.downloadInterceptor.get() as DownloadInterceptor
        }
        super.onCreate()
    }

    companion object {
        /** Queues [app] for download in the install service (extra "App"); the service starts if it is not running. */
        @JvmStatic
        fun startInstall(context: Context, app: AppDetails2?) {
            context.startService(Intent(context, InstallerService::class.java).putExtra("App", app))
        }

        /**
         * The package installer's intent for a downloaded APK in filesDir, shared through the app's
         * FileProvider (authority "<package>.provider").
         */
        @JvmStatic
        fun getInstallIntent(context: Context, file: File): Intent {
            val uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            return Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }

        /**
         * A null context or a missing ConnectivityManager both count as no network.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = connectivityManager?.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }
    }

    /**
     * Restarts processing only when nothing is running and apps are waiting, for example after
     * processNextApp was skipped.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            synchronized(this@InstallerService) {
                if (!busy && pendingApps.isNotEmpty()) {
                    processNextApp()
                }
            }
        }
    }

    /**
     * FIFO queue: processNextApp takes index 0. This list and busy are read and written only under
     * the service's monitor.
     */
    private val pendingApps = ArrayList<AppDetails2>()
    private var busy = false
}
