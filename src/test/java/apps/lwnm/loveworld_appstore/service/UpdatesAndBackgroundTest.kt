/*
 * Tests the updates and my-apps loaders, their fragments, and the alarm-to-worker update check
 * against a local HTTP server. By default the test runs under a plain Application, so signIn wires
 * its own Retrofit API and in-memory Room database into AppComponents. Tests that need the
 * fragments switch to the app's application class and sign in through its own component with
 * signInApp. Helpers fake installed packages in Robolectric's package manager, poll the main
 * looper with await, and host a fragment in a bare activity. tearDown resets WorkManager, closes
 * the test database if one was made, and stops the server.
 */
package apps.lwnm.loveworld_appstore.service

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.api.ApiService
import app.api.ApiServiceHolder
import app.di.AppComponent
import app.di.WorkerFactory
import app.local.DatabaseHolder
import app.model.AppDetails2
import app.model.MyAppsModel
import app.model.UpdatesModel
import app.myapps.MyAppsStatusRefresher
import app.remote.ApiHolder
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsFragment
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment
import apps.lwnm.loveworld_appstore.db.entity.App
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsViewModel
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.AppStoreDatabase
import apps.lwnm.loveworld_appstore.db.entity.User
import apps.lwnm.loveworld_appstore.receiver.AlarmReceiver
import channels.ChannelFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import apps.lwnm.loveworld_appstore.dashboard.addLauncher
import apps.lwnm.loveworld_appstore.dashboard.forgetFileProviderRoots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppComponents
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StoreServer
import status.ResultStatus

/**
 * The updates and my-apps tabs' loaders, and the periodic update check (the alarm enqueues the worker, which WorkManager
 * builds with the app's own factory), against the stand-in. Ada owns 101 at 20 while the store has 21, and 103; Ben owns none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatesAndBackgroundTest {
    /**
     * A new server per test instance; tearDown frees the shared port for the next one.
     */
    private val server = StoreServer().also { it.start(port) }

    companion object {
        /** The app reads the server's address when it starts, before a test runs: each test's server takes this port. */
        private val port = java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }

        /**
         * Set once before any test, so the application reads this port when it builds its
         * component.
         */
        @JvmStatic
        @org.junit.BeforeClass
        fun address() { System.setProperty("store.api.url", "http://127.0.0.1:$port/api/") }
    }
    private lateinit var db: AppStoreDatabase
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears the WorkManager singleton that runAlarm initialized, so the next test can call
        // initialize again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // db is set only by signIn, including through the lazy sign-in property below.
        if (::db.isInitialized) db.close()
        server.stop()
    }

    /** The app's repository against the stand-in, signed in as [email]. */
    private fun signIn(email: String, password: String): AppComponents = runBlocking {
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
        // Main-thread queries are allowed because these reads run on the test thread, which
        // Robolectric treats as the main thread.
        db = Room.inMemoryDatabaseBuilder(context, AppStoreDatabase::class.java).allowMainThreadQueries().build()
        // body()!! throws if the login response has no body, so the test fails at sign-in.
        val login = api.login(email, password).body()!!
        // Stores the returned id, name, email and token as the single user row.
        db.userDao().insert(User(login.data.user.unique_id, login.data.user.fullname, login.data.user.email, login.data.access_token, "NG", null))
        // The repository uses the same DAOs as db, so tests can read the rows it writes.
        AppComponents(ApiHolder(ApiServiceHolder(api)), DatabaseHolder(db.userDao(), db.appDao(), db.categoryDao()))
    }

    /** Sends the alarm broadcast and waits for the work it enqueued to finish; returns the update notification, if any. */
    private fun runAlarm(repo: AppComponents): android.app.Notification? {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creates the default channel up front, so the worker's notification has a channel to post
        // on.
        manager.createNotificationChannel(ChannelFactory.defaultChannel())
        // As the Application's getWorkManagerConfiguration: the app's own factory builds the workers.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(WorkerFactory(repo))
            .setDefaultProcessName(Application.getProcessName()).build())
        // An empty intent is enough for the receiver to enqueue the check.
        AlarmReceiver().onReceive(context, Intent())
        val workManager = WorkManager.getInstance(context)
        val deadline = System.currentTimeMillis() + 15_000
        var infos: List<WorkInfo>
        // Polls for up to 15 seconds until some work tagged with the worker's class name exists
        // and all of it has finished; the do-while reads once before testing.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
            infos = workManager.getWorkInfosByTag(CheckForUpdatesWorker::class.java.name).get()
        } while ((infos.isEmpty() || !infos.all { it.state.isFinished }) && System.currentTimeMillis() < deadline)
        // Every matching work item must have SUCCEEDED, even when no notification is expected.
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), infos.map { it.state }.toSet())
        // Returns the notification with id 1001, or null when none was posted.
        return shadowOf(manager).getNotification(1001)
    }

    @Test
    fun alarmRunsTheWorkerWhichPostsTheUpdateNotificationWhenTheServerHasUpdates() {
        // Ada owns app 101 at an old version, so the server lists one update.
        val notification = runAlarm(signIn("ada@example.com", "ada-pass-1"))
        assertNotNull(notification)
        assertEquals(context.getString(R.string.app_update), shadowOf(notification).contentText)
        // Tapping the notification opens the dashboard with the update flag set.
        val opens = shadowOf(notification!!.contentIntent).savedIntent
        assertEquals("apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity", opens.component!!.className)
        assertEquals(true, opens.getBooleanExtra("update", false))
    }

    @Test
    fun noUpdatesPostsNothing() {
        // Ben owns no apps: no updates.
        assertNull(runAlarm(signIn("ben@example.com", "ben-pass-2")))
    }

    @Test
    fun theNotificationSettingOffSilencesTheUpdateNotification() {
        // Committed before the alarm fires, so the run sees the setting off.
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean(context.getString(R.string.notification), false).commit()
        assertNull(runAlarm(signIn("ada@example.com", "ada-pass-1")))
    }

    /**
     * Lazy: the first use signs in and sets db, which tearDown then closes.
     */
    private val ada by lazy { signIn("ada@example.com", "ada-pass-1") }

    /**
     * Adds or replaces the package in Robolectric's package manager with the given version code.
     */
    private fun installOnDevice(packageName: String, versionCode: Int) =
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = packageName; it.longVersionCode = versionCode.toLong() })

    /**
     * Polls for up to 10 seconds, advancing the main looper 100 ms on each pass without sleeping.
     * It returns the first non-null value that done accepts; otherwise it throws an AssertionError
     * that shows one last read.
     */
    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { if (done(it)) return it }
        }
        throw AssertionError("no result: " + read())
    }

    private fun updates(): UpdatesModel {
        // A fresh view model on each call, so each call makes a full new load against the current
        // device state.
        val vm = UpdatesViewModel(ada)
        vm.loadUpdates(context)
        // The state counts as done once it leaves LOADING, whether it ended in SUCCESS or not.
        return await({ vm.state.value }) { it.status != ResultStatus.LOADING }
    }

    @Test
    fun updatesListOnlyServerAppsInstalledAtAnOlderVersion() {
        // Not on the device: the server's update is skipped, so the tab shows its empty state.
        assertEquals(UpdatesModel(ResultStatus.SUCCESS, "", emptyList()), updates())
        // Installed at 21, the server's version, so it is not outdated.
        installOnDevice("org.example.dailybible", 21)
        assertEquals(emptyList<Any>(), updates().apps)
        // Reinstalled at 20, now older than 21, so it is listed as UPDATE_AVAILABLE.
        installOnDevice("org.example.dailybible", 20)
        val app = updates().apps.single() as AppDetails2
        assertEquals("org.example.dailybible" to 21, app.packageName to app.versionCode)
        assertEquals(AppStatus.UPDATE_AVAILABLE, app.status)
    }

    @Test
    fun myAppsListsTheUsersAppsAndMarksTheOnesOnTheDeviceInstalled() {
        val vm = MyAppsViewModel(ada)
        vm.loadApps(context)
        val page = await({ vm.stateLiveData.value as MyAppsModel? }) { it.status != ResultStatus.LOADING }
        // One page holds both of the account's apps, so there is no next page.
        assertEquals(ResultStatus.SUCCESS to false, page.status to page.hasMore)
        assertEquals(setOf("101", "103"), page.apps.map { it.uniqueId }.toSet())
        // Puts app 103's package on the device at version 30, then reruns the status check over
        // the loaded page.
        installOnDevice(page.apps.first { it.uniqueId == "103" }.packageName, 30)
        runBlocking { MyAppsStatusRefresher(vm, context, page.apps).run() }
        // done is always true here, so this takes the first non-null row list.
        val rows = await({ vm.appsLiveData.value as List<*>? }) { true }.map { it as AppDetails2 }
        // Only the app on the device gets a status; the other keeps null, and only the installed
        // one is written to the database.
        assertEquals(mapOf("101" to null, "103" to AppStatus.INSTALLED), rows.associate { it.uniqueId to it.status })
        assertEquals(listOf(AppStatus.INSTALLED), runBlocking { ada.databaseHolder.getApps() }.map { it.currentStatus })
    }

    /** Signs in as [email] in the app's own database, as the sign-in screen leaves it (for the tabs, run in the app). */
    private fun signInApp(email: String, password: String): AppComponents = runBlocking {
        // The repository comes from the application's component, whose API points at the port set
        // in address().
        val repo = ((context as LoveWorldAppStoreApplication).generatedComponent() as AppComponent).createRepository()
        val login = repo.apiHolder.apiServiceHolder.apiService.login(email, password).body()!!
        repo.databaseHolder.userDao.insert(User(login.data.user.unique_id, login.data.user.fullname, login.data.user.email, login.data.access_token, "NG", null))
        repo
    }

    /** Hosts the tab in an activity, as the dashboard's navigation host does, and resumes it. */
    private lateinit var hostActivity: org.robolectric.android.controller.ActivityController<AppCompatActivity>

    /**
     * Before the fragment is added, Robolectric is told to hand a freshly created install
     * service's binder to anything that binds InstallerService.
     */
    private fun <F : Fragment> host(fragment: F): F {
        // The tab binds the install service; Robolectric hands over the running service's binder.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(Intent(context, InstallerService::class.java),
            android.content.ComponentName(context, InstallerService::class.java),
            Robolectric.buildService(InstallerService::class.java).create().get().onBind(Intent()))
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        hostActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow adds the fragment synchronously into the content view; the idle then runs its
        // queued main-thread work.
        hostActivity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun updatesTabListsTheOutdatedAppAndUpdateAllQueuesIt() {
        // Daily Bible at 20 is behind the server's 21; Praise Radio at 30 is not listed, as the
        // assertion below shows.
        signInApp("ada@example.com", "ada-pass-1")
        installOnDevice("org.example.dailybible", 20)
        installOnDevice("org.example.praiseradio", 30)
        val tab = host(UpdatesFragment())
        val rows = await({ tab.updatesAdapter.items }) { it.isNotEmpty() }
        assertEquals(listOf("Daily Bible"), rows.map { (it as AppDetails2).name })
        assertEquals("Update Available (1)", tab.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, tab.binding.updateButton.visibility)
        // Cleared so that only services started by the update-all click are drained below.
        shadowOf(context).clearStartedServices()
        tab.binding.updateButton.performClick()
        // Drains started-service intents until none is left.
        val started = generateSequence { shadowOf(context).nextStartedService }.toList()
        assertEquals(listOf("org.example.dailybible"), started.map { (it.getSerializableExtra("App") as AppDetails2).packageName })
        assertEquals(context.getString(R.string.updating), tab.binding.updateAllTxt.text.toString())
        // In a download status before its first percentage, the row shows an empty bar.
        val row = tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!
        // Binding a row whose status is DOWNLOADING or SAVING, with no progress yet, must show 0
        // on its bar.
        for (status in listOf(AppStatus.DOWNLOADING, AppStatus.SAVING)) {
            (rows[0] as AppDetails2).status = status
            tab.updatesAdapter.onBindViewHolder(row, 0)
            assertEquals(0, row.itemView.findViewById<ProgressBar>(R.id.download_progress)!!.progress)
        }

        // The service reports the download ready: the row's button hands the APK to the package installer.
        forgetFileProviderRoots()
        // A lambda, so each call looks up the row's current button after a rebind.
        val button = { tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_button)!! }
        // Tapped while its APK is missing, the button starts nothing and holds up no later install.
        tab.onAppStatusChanged("org.example.dailybible", AppStatus.READY_TO_INSTALL, 100)
        shadowOf(Looper.getMainLooper()).idle()
        button().performClick()
        // Nothing was started for a result, so the tap was dropped.
        assertNull(shadowOf(hostActivity.get()).nextStartedActivityForResult)
        // Creates the file at the name the service uses, the package name's hashCode, and reports
        // ready again.
        java.io.File(context.filesDir, "org.example.dailybible".hashCode().toString()).writeText("apk")
        tab.onAppStatusChanged("org.example.dailybible", AppStatus.READY_TO_INSTALL, 100)
        shadowOf(Looper.getMainLooper()).idle()
        button().performClick()
        // The second tap goes through, showing that the first, failed tap left nothing pending.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(hostActivity.get()).nextStartedActivityForResult.intent.action)
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun updatesTabWithNoUpdatesShowsItsEmptyState() {
        signInApp("ada@example.com", "ada-pass-1")
        val tab = host(UpdatesFragment())
        // Waits for the status text to become visible, the sign that loading ended with nothing to
        // show.
        await({ tab.binding.statusText }) { it.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.no_apps_found), tab.binding.statusText.text.toString())
        assertEquals(View.GONE, tab.binding.updateButton.visibility)
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun myAppsTabShowsInstallOpenOrUpdateByWhatIsOnTheDevice() {
        val repo = signInApp("ada@example.com", "ada-pass-1")
        val tab = host(MyAppsFragment())
        // Button text keyed by app name, for the rows laid out at the time of the call.
        fun labels() = myAppsButtons(tab).mapValues { it.value.text.toString() }
        val install = context.getString(R.string.label_install)
        // Waits until both rows are laid out; at first neither app is on the device.
        assertEquals(mapOf("Daily Bible" to install, "Praise Radio" to install), await({ labels() }) { it.size == 2 })
        // Praise Radio is now on the device; Daily Bible was recorded at an older version than the server's.
        installOnDevice("org.example.praiseradio", 30)
        // Records Daily Bible as installed at version 20 in the app's database.
        runBlocking { repo.databaseHolder.insertApp(App("101", "org.example.dailybible", "Daily Bible", "Bible", null, null, "4.5", "", "2.0.0", 20, AppStatus.INSTALLED, false)) }
        // Pausing and resuming makes the tab reload its rows, as the changed labels show.
        hostActivity.pause().resume()
        assertEquals(mapOf("Daily Bible" to context.getString(R.string.label_update), "Praise Radio" to context.getString(R.string.label_open)),
            await({ labels() }) { it["Praise Radio"] != install })
    }

    /** Ada records downloads of [ids]: the server then lists them among her apps. */
    private fun download(repo: AppComponents, vararg ids: String) = runBlocking {
        // !! fails the test if the stored user has no token.
        val token = repo.databaseHolder.userDao.getUser().accessToken!!
        // Each call records one download for the token's user; the responses are not checked.
        for (id in ids) repo.apiHolder.apiServiceHolder.apiService.downloadUserApp(token, id)
    }

    private fun myAppsButtons(tab: MyAppsFragment): Map<String, Button> {
        val list = tab.binding.listView
        // Reads only rows that have a view holder, meaning rows laid out on screen, and skips rows
        // without an app_name view. If two rows shared a name, only the last one's button would be
        // kept.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .filter { it.findViewById<TextView>(R.id.app_name) != null }
            .associate { it.findViewById<TextView>(R.id.app_name)!!.text.toString() to it.findViewById<Button>(R.id.action_button)!! }
    }

    @Test
    // A tall screen, so that every row is laid out.
    @Config(application = LoveWorldAppStoreApplication::class, qualifiers = "h1200dp")
    fun myAppsButtonsOpenUpdateInstallAndHandAReadyDownloadToTheInstaller() {
        val repo = signInApp("ada@example.com", "ada-pass-1")
        forgetFileProviderRoots()
        // Adds 104 and 105 to the account's two apps, giving four rows.
        download(repo, "104", "105")
        // Praise Radio is on the device with a launcher; Daily Bible is recorded at an older version; Kids Stories' APK is ready.
        installOnDevice("org.example.praiseradio", 30)
        addLauncher(context, "org.example.praiseradio")
        runBlocking {
            repo.databaseHolder.insertApp(App("101", "org.example.dailybible", "Daily Bible", "Bible", null, null, "4.5", "", "2.0.0", 20, AppStatus.INSTALLED, false))
            repo.databaseHolder.insertApp(App("105", "org.example.kidsstories", "Kids Stories", "Kids", null, null, "4.0", "", "0.9.1", 9, AppStatus.READY_TO_INSTALL, false))
        }
        // The ready APK must exist at the hash-named path for its button to start the installer.
        java.io.File(context.filesDir, "org.example.kidsstories".hashCode().toString()).writeText("apk")
        val tab = host(MyAppsFragment())
        // Waits until the device and database state have reached the rows: Praise Radio can open,
        // and Daily Bible no longer offers install.
        val buttons = await({ myAppsButtons(tab) }) { it["Praise Radio"]?.text == context.getString(R.string.label_open) && it["Daily Bible"]?.text != context.getString(R.string.label_install) }
        assertEquals(mapOf("Daily Bible" to R.string.label_update, "Praise Radio" to R.string.label_open, "Hymn Player" to R.string.label_install,
            "Kids Stories" to R.string.label_ready_to_install).mapValues { context.getString(it.value) }, buttons.mapValues { it.value.text.toString() })

        buttons.getValue("Praise Radio").performClick()
        // Open starts an activity in that package, through the launcher entry added above.
        assertEquals("org.example.praiseradio", shadowOf(context).nextStartedActivity.component!!.packageName)
        // Cleared so the list below holds only services started by the taps that follow.
        shadowOf(context).clearStartedServices()
        buttons.getValue("Daily Bible").performClick()
        buttons.getValue("Hymn Player").performClick()
        // "Install all" takes only the apps that are not on the device.
        assertEquals(View.VISIBLE, tab.binding.actionView.visibility)
        tab.binding.actionView.performClick()
        val started = generateSequence { shadowOf(context).nextStartedService }.toList()
        // Update and Install each queue one service; install-all then queues Hymn Player again,
        // but neither Daily Bible nor Kids Stories.
        assertEquals(listOf("org.example.dailybible", "org.example.hymnplayer", "org.example.hymnplayer"),
            started.map { (it.getSerializableExtra("App") as AppDetails2).packageName })

        buttons.getValue("Kids Stories").performClick()
        // A ready download is handed to the installer as an activity started for a result.
        val installer = shadowOf(hostActivity.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.intent.action)
        // Feeding RESULT_OK back marks the app installed: its button turns to Open and its row to
        // INSTALLED.
        shadowOf(hostActivity.get()).receiveResult(installer.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(context.getString(R.string.label_open), await({ myAppsButtons(tab)["Kids Stories"]?.text?.toString() }) { true })
        // Polls until row 105 exists with INSTALLED, since the database write may land after the
        // label changes.
        assertEquals(AppStatus.INSTALLED, await({ runBlocking { repo.databaseHolder.getApps() }.firstOrNull { it.appId == "105" } }) { it.currentStatus == AppStatus.INSTALLED }.currentStatus)
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun myAppsLoadsTheNextPageAtTheEndOfTheList() {
        val repo = signInApp("ada@example.com", "ada-pass-1")
        // Five apps: the server gives four a page.
        download(repo, "102", "104", "105")
        val tab = host(MyAppsFragment())
        await({ tab.myAppsAdapter.items }) { it.isNotEmpty() }
        // Scrolling far past the end reaches the last row, which makes the tab fetch the second
        // page.
        tab.binding.listView.scrollBy(0, 10_000)
        // Waits for the fifth app, which comes from the second page.
        val rows = await({ tab.myAppsAdapter.items }) { it.size == 5 }
        assertEquals(setOf("101", "102", "103", "104", "105"), rows.map { (it as AppDetails2).uniqueId }.toSet())
        // itemCount matches the five items, with no extra row after the last page.
        assertEquals(5, tab.myAppsAdapter.itemCount)
    }
}
