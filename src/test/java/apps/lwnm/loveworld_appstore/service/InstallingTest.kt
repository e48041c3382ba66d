/*
 * Drives the install services under Robolectric against a local HTTP server and checks the status
 * and progress pairs they report, the file and preferences they leave, and the database rows. Each
 * test instance starts its own server on one port chosen once per class, because the app reads the
 * address from a system property set before any test. tearDown stops that server so the next
 * instance can bind the same port. The install helper builds the service from the intent the
 * public starter records, listens to it, and pumps the main looper until the service stops itself.
 */
package apps.lwnm.loveworld_appstore.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.di.AppComponent
import app.installer.InstallStatusListener
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import apps.lwnm.loveworld_appstore.db.entity.App
import apps.lwnm.loveworld_appstore.db.entity.User
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import apps.lwnm.loveworld_appstore.db.AppStatus
import kotlinx.coroutines.runBlocking
import apps.lwnm.loveworld_appstore.dashboard.forgetFileProviderRoots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StoreServer
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The install service against the stand-in: the download with its progress, then READY_TO_INSTALL; a broken URL ends CANCELLED. */
@RunWith(RobolectricTestRunner::class)
class InstallingTest {
    /**
     * Built once per test instance; binding the shared port only works because the previous
     * instance's server was stopped in tearDown.
     */
    private val server = StoreServer().also { it.start(port) }

    companion object {
        /** The app reads the server's address when it starts, before a test runs: each test's server takes this port. */
        private val port = java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }

        /**
         * Runs once before any test's application starts, so every test's app is pointed at the
         * port picked above.
         */
        @JvmStatic
        @org.junit.BeforeClass
        fun address() { System.setProperty("store.api.url", "http://127.0.0.1:$port/api/") }
    }
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls createRepository on the application's component again.
     */
    private val repository get() = ((context as LoveWorldAppStoreApplication).generatedComponent() as AppComponent).createRepository()

    @After
    fun tearDown() = server.stop()

    /**
     * Fixed details for one app; only the download URL changes between cases, so every case
     * targets the same package and the same saved file.
     */
    private fun dailyBible(url: String) = AppDetails2("Daily Bible", "101", "d1", "A verse a day", "Bible", 1,
        "org.example.dailybible", "2.1.0", url, null, "4.0", null, "4.2 MB", 21, 0)

    /** Starts the service with the app as the list buttons do, and collects its status reports until the download ends. */
    private fun install(app: AppDetails2): List<Pair<AppStatus, Int>> {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        InstallerService.startInstall(context, app)
        // Under Robolectric the start is only recorded; the test takes that intent, checks it
        // carries the app under "App", and builds the service from it by hand.
        val started = shadowOf(context).nextStartedService
        assertEquals(app, started.getSerializableExtra("App"))
        val controller = Robolectric.buildService(InstallerService::class.java, started).create()
        // The listener may run off this thread while the loop below polls, so the list is a
        // concurrent one.
        val seen = CopyOnWriteArrayList<Pair<AppStatus, Int>>()
        // Set before startCommand, or the first DOWNLOADING report at 0 would be missed.
        controller.get().setStatusListener { _, status, progress -> seen.add(status to progress) }
        controller.startCommand(0, 1)
        // Polls for up to 40 seconds until the service calls stopSelf. Each pass runs 100 ms of
        // queued main-looper work, then sleeps so background work can progress. On timeout the
        // reports gathered so far are returned, and the callers' asserts fail.
        val deadline = System.currentTimeMillis() + 40_000
        while (!shadowOf(controller.get()).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Flushes reports posted to the main thread just before the stop.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun downloadReportsProgressThenReadyToInstallAndTheApkGoesToThePackageInstaller() {
        forgetFileProviderRoots()
        // The API URL ends in api/; removing it and appending files/apk/ gives the APK's path on
        // the same server.
        val seen = install(dailyBible(server.url().removeSuffix("api/") + "files/apk/org.example.dailybible.apk"))
        assertEquals(AppStatus.DOWNLOADING to 0, seen.first())
        assertTrue(seen.toString(), AppStatus.SAVING to 100 in seen)
        assertEquals(AppStatus.READY_TO_INSTALL to 100, seen.last())
        // The saved APK is named by the package name's String.hashCode() in decimal, which may
        // carry a minus sign.
        val apk = File(context.filesDir, "org.example.dailybible".hashCode().toString())
        assertTrue(apk.length() > 0)
        assertEquals("org.example.dailybible", context.getSharedPreferences("install_prefs", Context.MODE_PRIVATE).getString("package", null))
        // Exactly one app row, recording the same final status as the last report.
        assertEquals(listOf(AppStatus.READY_TO_INSTALL), runBlocking { repository.databaseHolder.getApps() }.map { it.currentStatus })
        val installIntent = InstallerService.getInstallIntent(context, apk)
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installIntent.action)
        assertEquals("application/vnd.android.package-archive", installIntent.type)
        // The install intent's data is a content URI under the app's own provider authority, not a
        // file path.
        assertEquals(context.packageName + ".provider", installIntent.data!!.authority)
        // Sent without a length, the download reports no percentage outside 0 to 100 and still ends ready.
        val chunked = install(dailyBible(server.url().removeSuffix("api/") + "files/apk/org.example.dailybible.apk?chunked"))
        assertTrue(chunked.toString(), chunked.all { it.second in 0..100 })
        assertEquals(AppStatus.READY_TO_INSTALL to 100, chunked.last())
    }

    @Test
    fun aBrokenUrlIsRetriedThenCancelled() {
        // The server has no such file, so every attempt fails.
        val seen = install(dailyBible(server.url().removeSuffix("api/") + "files/apk/no.such.app.apk"))
        // One first attempt and five retries, each reported as a new download.
        assertEquals(seen.toString(), 6, seen.count { it == AppStatus.DOWNLOADING to 0 })
        // After the retries, the last report and the single database row both read CANCELLED.
        assertEquals(AppStatus.CANCELLED to 0, seen.last())
        assertEquals(listOf(AppStatus.CANCELLED), runBlocking { repository.databaseHolder.getApps() }.map { it.currentStatus })
        // A download that cannot be written (a folder holds its place) is retried the same way, not announced ready to install.
        File(context.filesDir, "org.example.dailybible".hashCode().toString()).mkdirs()
        // This is the same URL that succeeded in the other test; only the directory standing at
        // the file's path makes this run fail.
        val unwritten = install(dailyBible(server.url().removeSuffix("api/") + "files/apk/org.example.dailybible.apk"))
        assertEquals(unwritten.toString(), AppStatus.CANCELLED to 0, unwritten.last())
    }

    @Test
    fun theStoresUpdateIsRefusedWhenTheApkIsAnotherPackageOrCannotBeHad() {
        // The dashboard's update dialog starts the service with the APK's URL under "Url"; this one is another app's
        // (also sent without a length), then one the server lacks.
        val seen = listOf("org.example.dailybible.apk", "org.example.dailybible.apk?chunked", "no.such.app.apk").associateWith { apk ->
            val url = server.url().removeSuffix("api/") + "files/apk/" + apk
            // Built directly with the "Url" extra; each URL gets a fresh service and a fresh
            // report list.
            val controller = Robolectric.buildService(SelfInstallerService::class.java, Intent().putExtra("Url", url)).create()
            val seen = CopyOnWriteArrayList<Pair<AppStatus, Int>>()
            controller.get().statusListener = InstallStatusListener { _, status, progress -> seen.add(status to progress) }
            controller.startCommand(0, 1)
            val deadline = System.currentTimeMillis() + 20_000
            // Stops at the first FAILED report or after 20 seconds.
            while (seen.none { it.first == AppStatus.FAILED } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            // Splits each run into its statuses and its progress values, keyed by the APK name.
            seen.map { it.first } to seen.map { it.second }
        }
        // Only the file the server has is required to have begun downloading before it is refused.
        assertTrue(seen.toString(), AppStatus.DOWNLOADING in seen.getValue("org.example.dailybible.apk").first)
        assertTrue(seen.toString(), seen.values.all { it.second.all { progress -> progress in 0..100 } })
        // All three runs end FAILED, and afterwards no installer session is left open.
        assertEquals(seen.toString(), List(3) { AppStatus.FAILED }, seen.values.map { it.first.lastOrNull() })
        assertTrue(context.packageManager.packageInstaller.allSessions.isEmpty())
    }

    @Test
    fun thePackageAddedBroadcastForTheAppOnTheDetailsScreenMarksItsRowInstalled() = runBlocking {
        // Signs in with a form-encoded POST to get a real access token for the stored user.
        val c = URL(server.url() + "v2/login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("user_email=ada@example.com&password=ada-pass-1".toByteArray()) }
        val data = JSONObject(c.inputStream.bufferedReader().readText()).getJSONObject("data")
        repository.databaseHolder.userDao.insert(User("u1", "Ada", "ada@example.com", data.getString("access_token"), "NG", null))
        // The install service left the download ready to install.
        repository.databaseHolder.insertApp(App("101", "org.example.dailybible", "Daily Bible", "Bible", null, null, "4.5", "", "2.1.0", 21, AppStatus.READY_TO_INSTALL, false))
        val app = dailyBible("")
        // setup() creates, starts and resumes the details screen, so it is running when the
        // broadcast is sent.
        Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(context, AppDetailsActivity::class.java).putExtra("app", app)).setup()
        // Registers the package at version 21, matching the stored row, before announcing it.
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = app.packageName; it.longVersionCode = 21 })
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.packageName)))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the database for up to 10 seconds, running main-looper work on each pass, until
        // the single row turns INSTALLED.
        while (repository.databaseHolder.getApps().single().currentStatus != AppStatus.INSTALLED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(AppStatus.INSTALLED, repository.databaseHolder.getApps().single().currentStatus)
    }
}
