/*
 * Downloads an APK from the URL in the start intent, saves it in the app's files directory and
 * installs it silently if it is an update of this same package, reporting each stage to an
 * optional listener. onCreate must run first, because it fills the repository and download
 * interceptor that the later steps use. A start command launches downloadAndInstall on the IO
 * scope, which hands the response body to saveApk. saveApk then posts installTheApk to the main
 * thread, and the installer's result is posted back there as well. Apart from onProgress, all
 * status updates reach the listener through the main-thread handler.
 */
package apps.lwnm.loveworld_appstore.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import apps.lwnm.loveworld_appstore.db.AppStatus
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import repository.AppComponents
import app.di.AppComponent
import app.installer.InstallStatusListener
import app.installer.SelfInstallerBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.http.DownloadInterceptor
import app.http.ProgressListener
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import app.installer.PackageInstall
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.roundToInt

class SelfInstallerService : Service(),
    ProgressListener, GeneratedComponentManager<Any> {

    private lateinit var mRepository: AppComponents
    private lateinit var downloadInterceptor: DownloadInterceptor
    /**
     * SupervisorJob keeps one failed download coroutine from cancelling the scope, so later start
     * commands can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val binder = SelfInstallerBinder(this)
    /**
     * Set from outside the service; while it is null, every status update is silently dropped.
     */
    var statusListener: InstallStatusListener? = null

    /**
     * Posting through this handler delivers listener calls on the main thread, even when they come
     * from the IO coroutine or the installer callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var initialized = false

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate() {
        // The flag keeps the dependencies from being fetched twice if onCreate runs again on the
        // same instance.
        if (!initialized) {
            initialized = true
            // Pull the dependencies straight from the service's generated component
            val component = generatedComponent() as AppComponent
            mRepository = component.createRepository()
            // Kept so downloadAndInstall can register this service as the interceptor's progress
            // target before each request.
            downloadInterceptor = component.downloadInterceptor.get() as DownloadInterceptor
        }

        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch(Dispatchers.IO) {
            // A missing extra becomes an empty string rather than null, so the request is still
            // attempted and any failure is reported as FAILED.
            downloadAndInstall(intent?.getStringExtra(Constants.Extras.EXTRA_APK_DOWNLOAD_URL).orEmpty())
        }

        // START_NOT_STICKY: the system does not restart the service with a null intent, which
        // would lead to a download with an empty URL.
        return Service.START_NOT_STICKY
    }

    private suspend fun downloadAndInstall(downloadUrl: String) {
        try {
            // Registered before the request starts so the interceptor can call onProgress while
            // the body downloads.
            downloadInterceptor.service = this
            val response = mRepository.apiHolder.apiServiceHolder.apiService.downloadFile(downloadUrl, System.currentTimeMillis().toString())
            if (response.isSuccessful) {
                saveApk(response.body())
            } else {
                // Failures always report progress 100 and an empty first argument, the same as the
                // other status calls.
                mainHandler.post { statusListener?.notifyStatus("", AppStatus.FAILED, 100) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mainHandler.post { statusListener?.notifyStatus("", AppStatus.FAILED, 100) }
        }

        // Stops the service whether the download succeeded, failed or threw; installation or the
        // failure report continues from posted main-thread work.
        stopSelf()
    }


    override fun onProgress(progress: Int) {
        statusListener?.notifyStatus("", AppStatus.DOWNLOADING, progress)
    }

    private fun saveApk(response: ResponseBody?) {
        response ?: return

        var inputStream: InputStream? = null
        try {
            inputStream = response.byteStream()
            val contentLength = response.contentLength()
            val file = File(filesDir, "LWAppStore.apk")
            var totalRead = 0

            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4096)
                var read: Int
                // Each pass copies at most 4096 bytes, and read is -1 once the stream is
                // exhausted.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                    totalRead += read
                    // contentLength is -1 when the size is unknown, which reports 0;
                    // coerceAtMost only caps the top. For example, 2048 of 4096 bytes
                    // gives 50.
                    val progress = if (contentLength <= 0) 0 else ((totalRead.toDouble() / contentLength) * 100)
                        .roundToInt()
                        .coerceAtMost(100)

                    // One update is posted per chunk; because progress is a fresh val on each
                    // pass, every posted lambda reports its own value.
                    mainHandler.post {
                        statusListener?.notifyStatus("", AppStatus.DOWNLOADING, progress)
                    }
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The output stream is closed by use, so only the input stream needs closing here.
            inputStream?.close()
        }

        // This is posted even after a copy exception, so whether anything gets installed is left
        // to the package-name check in installTheApk.
        mainHandler.post {
            installTheApk()
        }
    }

    private fun installTheApk() {
        val apkPath = File(filesDir, "LWAppStore.apk").absolutePath
        // Only an update of this very package is handed to the installer; the platform
        // then requires it to carry the same signing certificate as the installed app.
        val archiveInfo = packageManager.getPackageArchiveInfo(apkPath, DEFAULT_FLAGS)
        if (archiveInfo?.packageName != packageName) {
            statusListener?.notifyStatus("", AppStatus.FAILED, 100)
            return
        }

        // The result callback is reposted to the main handler, so INSTALLED or FAILED reaches the
        // listener on the main thread.
        PackageInstall(this).installSilently(
            apkPath,
            null
        ) { result, status ->
            mainHandler.post {
                statusListener?.notifyStatus(
                    "",
                    if (result) AppStatus.INSTALLED else AppStatus.FAILED,
                    100
                )
            }
        }
    }

    @Volatile
    private var component: ServiceComponentManager? = null

    private val stateLock = Any()

    /**
     * Double-checked locking with the volatile field creates at most one ServiceComponentManager.
     * The method still returns the application's component, which onCreate casts to AppComponent.
     */
    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(stateLock) {
                if (component == null) {
                    component = ServiceComponentManager(this)
                }
            }
        }
        return (application as LoveWorldAppStoreApplication).generatedComponent()
    }
}
