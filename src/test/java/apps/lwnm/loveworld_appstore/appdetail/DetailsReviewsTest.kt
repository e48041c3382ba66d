/*
 * Tests the app details, reviews, developer and install flows against a StoreServer that runs on a
 * loopback port chosen once for the class. setUp signs in over HTTP and stores the user in an
 * in-memory Room database. It also wires that API and database into an AppComponents repository,
 * which the view-model tests use directly. Screen tests run under LoveWorldAppStoreApplication
 * instead, and signIn copies the same user into the app's own repository. Every result is awaited
 * by advancing the main looper in short steps, with real sleeps between them so the network
 * threads can answer.
 */
package apps.lwnm.loveworld_appstore.appdetail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.api.ApiService
import app.api.ApiServiceHolder
import app.local.DatabaseHolder
import app.remote.ApiHolder
import app.reviews.PostReplyCommentCoroutine
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel
import apps.lwnm.loveworld_appstore.appdetail.model.reviewdetails.CommonModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import apps.lwnm.loveworld_appstore.db.AppStoreDatabase
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppComponents
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reviews.HelpfulReviewTask
import server.StoreServer
import status.ResultStatus
import java.time.Duration
import android.content.Intent
import android.widget.TextView
import app.di.AppComponent
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity
import org.robolectric.Robolectric
import java.net.InetAddress
import java.net.ServerSocket
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.LinearLayout
import apps.lwnm.loveworld_appstore.appdetail.model.DataX
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity
import apps.lwnm.loveworld_appstore.appdetail.ui.PrmoImagesActivity
import android.Manifest
import android.net.Uri
import android.view.View
import apps.lwnm.loveworld_appstore.dashboard.addLauncher
import apps.lwnm.loveworld_appstore.dashboard.forgetFileProviderRoots
import apps.lwnm.loveworld_appstore.dashboard.provideDeviceServices
import apps.lwnm.loveworld_appstore.db.AppStatus

/** The details, reviews and reply view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsReviewsTest {
    /**
     * Created and started in each setUp and stopped in tearDown. The review counts asserted here
     * (5 seeded, 6 after one new review) assume every test begins from the server's starting data.
     */
    private lateinit var server: StoreServer
    /**
     * Belongs only to the view-model tests' repository. The app's own database is separate, which
     * is why signIn copies the user across.
     */
    private lateinit var db: AppStoreDatabase
    /**
     * Built by hand from the test's API client and DAOs, so the view-model tests reach the server
     * without the app's dependency graph.
     */
    private lateinit var repo: AppComponents
    /**
     * A getter, so it reads the current application on each use. Under the
     * LoveWorldAppStoreApplication config this is that class, which signIn relies on when it
     * casts.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        server = StoreServer()
        // The fixed class port must be used, because the app read its API address from the system
        // property before setUp ran.
        server.start(port)
        // The base URL comes from the server itself, so the view models and the app's own client
        // reach the same endpoints.
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
        // Room refuses queries on the main thread unless this is set, and under Robolectric the
        // test thread is the main thread.
        db = Room.inMemoryDatabaseBuilder(context, AppStoreDatabase::class.java).allowMainThreadQueries().build()
        repo = AppComponents(ApiHolder(ApiServiceHolder(api)), DatabaseHolder(db.userDao(), db.appDao(), db.categoryDao()))
        // A real login with seeded credentials. body()!! fails the setup at once if the server
        // refuses it, rather than storing a null token.
        val login = api.login("ben@example.com", "ben-pass-2").body()!!
        // Stores the access token with the user, so later repository calls carry an authenticated
        // user.
        db.userDao().insert(User(login.data.user.unique_id, login.data.user.fullname, login.data.user.email, login.data.access_token, "NG", null))
    }

    companion object {
        /** The app reads the server's address when it starts, before a test runs: each test's server takes this port. */
        private val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }

        @JvmStatic
        @BeforeClass
        fun address() { System.setProperty("store.api.url", "http://127.0.0.1:$port/api/") }
    }

    @After
    fun tearDown() {
        // The database is closed and the server stopped after every test, which frees the fixed
        // port for the next test's server.
        db.close()
        server.stop()
    }

    /** Runs the main looper until [state] holds a value that is not LOADING. */
    private fun <T> awaitResult(state: LiveData<*>, status: (T) -> ResultStatus): T {
        // At most 100 rounds, each advancing 50 ms of looper time and sleeping 20 ms of real time.
        // That is about 5 s of virtual time and 7 s of wall time before the test fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The caller picks T to match the type the LiveData holds. A wrong T fails at
            // status(value), not at this cast.
            @Suppress("UNCHECKED_CAST") val value = state.value as T?
            if (value != null && status(value) != ResultStatus.LOADING) return value
            // The real sleep gives the network and database threads time to post their results
            // back to the looper.
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    /**
     * Both helpers return once the state leaves LOADING, so they return a SUCCESS or an ERROR
     * alike and the caller checks which.
     */
    private fun details(vm: AppDetailViewModel) = awaitResult<AppDetailModel>(vm.detailState) { it.status }
    private fun reviews(vm: AppReviewsViewModel) = awaitResult<AppReviewsModel>(vm.reviewsState) { it.status }

    @Test
    fun appPageShowsTheServersAppAndAnUnknownAppGivesItsError() {
        // Calls the view model directly, with no activity. Its state is read through details().
        val vm = AppDetailViewModel(repo)
        vm.loadAppDetails(context, "101")
        val app = details(vm)
        assertEquals(ResultStatus.SUCCESS, app.status)
        val d = app.appDetails!!
        assertEquals("Daily Bible", d.name)
        assertEquals("Example Labs Ltd", d.org_name)
        assertTrue(d.app_version.isNotBlank() && d.size.isNotBlank())
        // promo_images is one comma-separated string, so two image paths split into two entries.
        assertEquals(2, d.promo_images.split(",").size)
        assertTrue(d.reviews.data.isNotEmpty())

        // A second view model, so the earlier SUCCESS left in the first one's state cannot satisfy
        // the wait.
        val unknown = AppDetailViewModel(repo)
        unknown.loadAppDetails(context, "999")
        val error = details(unknown)
        assertEquals(ResultStatus.ERROR, error.status)
        assertFalse(error.message.isNullOrBlank())
    }

    @Test
    fun reviewsPageWithTheHistogramAndAStarFilterStartsAgainFromPageOne() {
        val vm = AppReviewsViewModel(repo)
        vm.loadReviewDetail(context, "101")
        val counts = awaitResult<ReviewDetailModel>(vm.reviewDetailState) { it.status }.reviewDetails!!
        // The histogram runs from 5 stars down to 1: 3 + 1 + 1 = 5 reviews, the same total that
        // paging reaches below.
        assertEquals(listOf(3, 1, 1, 0, 0), listOf(counts.rating_5_total, counts.rating_4_total, counts.rating_3_total, counts.rating_2_total, counts.rating_1_total))

        // "-1" is the filter that lists every rating. Each loadReviews call fetches the next page
        // and appends it to the list held in the state.
        vm.loadReviews(context, "101", "-1")
        val first = reviews(vm)
        // The first page holds 4 of the 5 reviews, so hasMore stays true.
        assertEquals(4, first.reviews!!.size)
        assertTrue(first.hasMore)
        vm.loadReviews(context, "101", "-1")
        val second = reviews(vm)
        // The second call adds the last review, so the list reaches 5 and hasMore turns false.
        assertEquals(5, second.reviews!!.size)
        assertFalse(second.hasMore)

        // Unlike loadReviews, reloadReviews starts again from page one with the new filter. It
        // gives only the 3 five-star reviews, matching rating_5_total.
        vm.reloadReviews(context, "101", "5")
        val fives = reviews(vm).reviews!!
        assertEquals(3, fives.size)
        assertTrue(fives.all { it.rating == 5.0 })
    }

    @Test
    fun aNewReviewIsListedFirstAReplyShowsUnderItsReviewAndHelpfulCountsOnce() {
        val detail = AppDetailViewModel(repo)
        // A valid 4-star review. The result is reported through detailState, the same state that
        // load results use.
        detail.submitReview(context, "101", 4f, "Clear and quick", "1.0")
        val posted = details(detail)
        assertEquals(ResultStatus.SUCCESS, posted.status)
        // A zero rating comes back as ERROR carrying the server's message, shown exactly as sent.
        detail.submitReview(context, "101", 0f, "No stars", "1.0")
        val refused = details(detail)
        assertEquals(ResultStatus.ERROR, refused.status)
        assertEquals("The rating must be between 1 and 5.", refused.message)

        // Reset to LOADING so that details() waits for the reply's own result instead of returning
        // the ERROR left from the refused review.
        detail.detailState.value = AppDetailModel(ResultStatus.LOADING, "", null)
        // The reply task writes its result into the detail view model it is given, so it reports
        // through detailState.
        detail.viewModelScope.launch { PostReplyCommentCoroutine(detail, "1", "Thank you", context, null).invoke(this) }
        assertEquals(ResultStatus.SUCCESS, details(detail).status)

        val list = AppReviewsViewModel(repo)
        // The first helpful vote on review 2 succeeds.
        list.viewModelScope.launch { HelpfulReviewTask(list, "2", context, null).invoke(this) }
        assertEquals(ResultStatus.SUCCESS, awaitResult<CommonModel>(list.submitState) { it.status }.status)
        // Reset to LOADING again so the next wait sees the second vote's result.
        list.submitState.value = CommonModel(ResultStatus.LOADING, "")
        // A second vote on the same review is refused with ERROR, so the review counts only one
        // vote.
        list.viewModelScope.launch { HelpfulReviewTask(list, "2", context, null).invoke(this) }
        assertEquals(ResultStatus.ERROR, awaitResult<CommonModel>(list.submitState) { it.status }.status)
        // An HTTP error: the message is the server's error body.
        list.submitState.value = CommonModel(ResultStatus.LOADING, "")
        list.viewModelScope.launch { HelpfulReviewTask(list, "999", context, null).invoke(this) }
        assertTrue(awaitResult<CommonModel>(list.submitState) { it.status }.message.contains("Review not found."))

        // Starts from page one and keeps loading pages until hasMore is false, so rows ends up
        // holding every review.
        list.reloadReviews(context, "101", "-1")
        var page = reviews(list)
        while (page.hasMore) {
            list.loadReviews(context, "101", "-1")
            page = reviews(list)
        }
        val rows = page.reviews!!
        // 6 = the 5 seeded reviews plus the one posted above. The refused zero-star review is not
        // among them.
        assertEquals(6, rows.size)
        assertEquals("Clear and quick", rows[0].comments)
        // The new reply is the last entry in review 1's replies.
        assertEquals("Thank you", rows.first { it.review_id == 1 }.replies!!.last().comments)
        // helpful_count is a string. It reads "1" after one accepted vote and one refused vote.
        assertEquals("1", rows.first { it.review_id == 2 }.helpful_count)
        assertEquals(1, rows.first { it.review_id == 2 }.helpful_flag)
    }

    /** Runs the main looper, with real time for the network, until [done] holds. */
    private fun awaitScreen(what: String, done: () -> Boolean) {
        // At most 100 rounds of 100 ms looper time plus 50 ms of real sleep, so a screen has about
        // 15 s of wall time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun detailsAndDeveloperScreensShowTheServersAppAndDeveloper() {
        // Must run before the activity is built, so the screen finds a stored user.
        val app = signIn()
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(app, AppDetailsActivity::class.java).putExtra("app", dailyBible())).setup().get()
        // devName is filled only once the server's details arrive, so it signals that the load has
        // finished.
        awaitScreen("details") { details.binding.devName.text.isNotEmpty() }
        assertEquals(listOf("Daily Bible", "Example Labs Ltd", "2.1.0"),
            listOf(details.binding.appTitle, details.binding.devName, details.binding.appVersion).map { it.text.toString() })
        assertEquals("A verse a day, with notes.", details.binding.description.text.toString())
        // The histogram arrives in a separate response, so the sliders need a wait of their own.
        awaitScreen("histogram") { details.binding.rating5Slider.value > 0f }
        assertEquals(listOf(3f, 1f, 1f, 0f, 0f), listOf(details.binding.rating5Slider, details.binding.rating4Slider,
            details.binding.rating3Slider, details.binding.rating2Slider, details.binding.rating1Slider).map { it.value })
        // A promo image opens them all on their own screen.
        val promo = details.binding.promoImagesList
        // The list's adapter has two items, matching the two comma-separated promo images from the
        // server.
        assertEquals(2, promo.adapter!!.itemCount)
        promo.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.promo_image)!!.performClick()
        // The click starts the gallery with this intent, and the test builds the gallery from it.
        val images = shadowOf(details).nextStartedActivity
        val gallery = Robolectric.buildActivity(PrmoImagesActivity::class.java, images).setup().get()
        assertEquals(2, gallery.images.size)
        // Each image path is a file URL on the server with the app's id in it.
        assertTrue(gallery.images.all { it.contains("/files/img/promo-101-") })

        // App id "999" is unknown to the server. The screen shows the error's body and finishes.
        val gone = Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(app, AppDetailsActivity::class.java).putExtra("app", 
            AppDetails2("Gone", "999", "d1", "", "", 1, "org.example.gone", "", "", "", "", "", "", 0, 0))).setup().get()
        awaitScreen("error") { gone.isFinishing }
        // The screen shows the error's body as the server sent it, and closes.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("App not found."))
        // Color Fun's details carry no api level: the screen shows it and offers the install.
        val colorFun = Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(app, AppDetailsActivity::class.java).putExtra("app",
            AppDetails2("Color Fun", "106", "d2", "", "", 3, "org.example.colorfun", "", "", "", "", "", "", 0, 0))).setup().get()
        // devName filling in means the details loaded even with no api level in them.
        awaitScreen("no api level") { colorFun.binding.devName.text.isNotEmpty() }
        assertEquals(View.VISIBLE, colorFun.binding.installLayout.visibility)

        // The title extra, "Tiny Studio Inc", differs from the name asserted below, so the name
        // shown comes from the server's response, not from the intent.
        fun developer(id: String) = Robolectric.buildActivity(DeveloperProfileActivity::class.java,
            Intent(app, DeveloperProfileActivity::class.java).putExtra("title", "Tiny Studio Inc").putExtra("userId", id)).setup().get()
        val tiny = developer("d2")
        awaitScreen("developer") { tiny.binding.name.text.isNotEmpty() }
        assertEquals("Tiny Studio", tiny.binding.name.text.toString())
        // The label text has two spaces between the count and "apps", as the screen formats it.
        assertEquals("3  apps Uploaded", tiny.binding.label.text.toString())
        assertEquals(3, tiny.binding.list.adapter!!.itemCount)
        // An unknown developer: the error is shown and the page stays up.
        val unknown = developer("nobody")
        // For a developer the server does not know, the snackbar shows the app's own api_error
        // string, not a message from the server.
        awaitScreen("error") { unknown.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == app.getString(R.string.api_error) }
        assertFalse(unknown.isFinishing)
    }

    private fun signIn(): LoveWorldAppStoreApplication {
        // The cast works only under the LoveWorldAppStoreApplication config, so every test that
        // calls signIn sets that config.
        val app = context as LoveWorldAppStoreApplication
        // Copies the user that setUp stored, token included, into the app's own database, so the
        // screens make authenticated calls.
        runBlocking { repository(app).databaseHolder.userDao.insert(db.userDao().getUser()) }
        return app
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun reviewsScreenListsTheAppsReviewsAndAStarChipShowsOnlyThatRating() {
        val app = signIn()
        // The extras stand in for what a list screen would pass. app_Id picks the server's
        // reviews, and the other extras set the header.
        val intent = Intent(app, AppReviewsActivity::class.java).putExtra("title", "Daily Bible").putExtra("app_Id", "101")
            .putExtra("app_Image", "").putExtra("app_avg_rating", "4.4").putExtra("app_total_rating", "(5 Reviews)")
            .putExtra("app_rating_count", "4.4").putExtra("app_version", "2.1.0")
        val screen = Robolectric.buildActivity(AppReviewsActivity::class.java, intent).setup().get()
        // A lambda, so each call reads the adapter's current items after the filter replaces them.
        val rows = { screen.reviewsAdapter.items.map { (it as DataX).rating } }
        awaitScreen("reviews") { rows().isNotEmpty() }
        // The first page in the server's order: 4 of the 5 reviews.
        assertEquals(listOf(5.0, 4.0, 5.0, 3.0), rows())
        assertEquals("Daily Bible", screen.binding.appTitle.text.toString())
        // A row's bar has five stars, three of them filled for three; each slider holds its rating's count.
        val row = screen.reviewsAdapter.createViewHolder(screen.binding.reviewsList, 0).also { screen.reviewsAdapter.bindViewHolder(it, 3) }
        val bar = row.itemView.findViewById<android.widget.RatingBar>(R.id.rating_bar)!!
        assertEquals(5 to 3f, bar.numStars to bar.rating)
        awaitScreen("histogram") { screen.binding.rating5Slider.value > 0f }
        assertEquals(listOf(3f, 1f, 1f, 0f, 0f), listOf(screen.binding.rating5Slider, screen.binding.rating4Slider,
            screen.binding.rating3Slider, screen.binding.rating2Slider, screen.binding.rating1Slider).map { it.value })

        ((screen.binding.filterScroll.getChildAt(0) as LinearLayout).getChildAt(1)).performClick()
        // Waits after the click on the second chip in the filter row, until the list is replaced
        // by the 3 five-star reviews.
        awaitScreen("five-star reviews") { rows().size == 3 }
        assertTrue(rows().all { it == 5.0 })
    }

    /** Daily Bible as a list gives it, with its APK's address. */
    private fun dailyBible(apk: String = "") = AppDetails2("Daily Bible", "101", "d1", "", "", 1, "org.example.dailybible", "", apk, "", "", "", "", 0, 0)

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun anInstalledAppOpensSharesItsLinkAndUninstalls() {
        val app = signIn()
        provideDeviceServices(app)
        val pm = shadowOf(app.packageManager)
        // Registers the package with version code 21 in the shadow package manager, so the screen
        // treats the app as installed.
        pm.installPackage(PackageInfo().apply {
            packageName = "org.example.dailybible"; longVersionCode = 21
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.dailybible" }
        })
        // The component this returns is what the Open button must start.
        val launcher = addLauncher(app, "org.example.dailybible")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(app, AppDetailsActivity::class.java).putExtra("app", dailyBible())).setup().get()
        awaitScreen("open button") { details.binding.actionButton.text.toString() == app.getString(R.string.label_open) }
        // Reads the app's own database each time it is called, so it can show the app's row
        // appearing and disappearing.
        val row = { runBlocking { repository(app).databaseHolder.getApps() }.map { it.packageId } }
        // Opening the details of an installed app records that app in the database.
        assertEquals(listOf("org.example.dailybible"), row())

        details.binding.actionButton.performClick()
        assertEquals(launcher, shadowOf(details).nextStartedActivity.component)

        // The toolbar's menu button shares the app. It starts a chooser that wraps an ACTION_SEND
        // intent.
        details.binding.toolbar.menuButton.performClick()
        val chooser = shadowOf(details).nextStartedActivity
        // The untyped getParcelableExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text ends with the app's share link, which carries app id 101.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://web.acmemarket.example/share/101"))

        assertEquals(View.VISIBLE, details.binding.secondaryButton.visibility)
        details.binding.secondaryButton.performClick()
        val uninstall = shadowOf(details).nextStartedActivity
        // Uninstall goes to the system with a package: URI, and the screen changes nothing until
        // the broadcast below.
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE to "package:org.example.dailybible", uninstall.action to uninstall.dataString)
        // The system removes the package: the screen offers the install again and forgets the app.
        pm.deletePackage("org.example.dailybible")
        // The screen reacts to the PACKAGE_REMOVED broadcast. Deleting the package from the shadow
        // manager is done first, so the state is consistent when the broadcast arrives.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.dailybible")))
        // Both must hold: the button reads Install again, and the app's row is gone from the
        // database.
        awaitScreen("install button") { details.binding.actionButton.text.toString() == app.getString(R.string.label_install) && row().isEmpty() }
        assertEquals(View.GONE, details.binding.secondaryButton.visibility)
    }

    @Test
    @Config(application = LoveWorldAppStoreApplication::class)
    fun installFromTheDetailsScreenShowsTheDownloadThenHandsTheApkToThePackageInstaller() {
        val app = signIn()
        provideDeviceServices(app)
        forgetFileProviderRoots()
        // Granted here so the download's notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val listed = dailyBible(server.url().removeSuffix("api/") + "files/apk/org.example.dailybible.apk")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(app, AppDetailsActivity::class.java).putExtra("app", listed)).setup().get()
        // Waits until the details have loaded and the installer service is bound, since the
        // install click needs both.
        awaitScreen("install button") { details.appDetails != null && details.installerService != null }
        assertEquals(app.getString(R.string.label_install), details.binding.actionButton.text.toString())

        details.binding.actionButton.performClick()
        // The first one is the screen's binding.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        // The last started service carries the app's AppDetails2 under the extra "App".
        assertEquals("org.example.dailybible", (started.getSerializableExtra("App") as AppDetails2).packageName)
        // A progress report, as the service sends it while downloading, takes the button's place.
        details.notifyStatus("org.example.dailybible", AppStatus.DOWNLOADING, 40)
        // Runs the UI updates that the report posted before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("40%", 40, View.VISIBLE, View.GONE), listOf(details.binding.progressText.text.toString(),
            details.binding.downloadProgress.progress, details.binding.progressLayout.visibility, details.binding.actionButton.visibility))
        // The bound service runs the download and reports to the screen.
        details.installerService!!.onStartCommand(started, 0, 1)
        // READY_TO_INSTALL is set once the APK has been fetched from the server.
        awaitScreen("download") { details.appDetails!!.status == AppStatus.READY_TO_INSTALL }
        assertEquals(listOf(View.GONE, View.VISIBLE, app.getString(R.string.label_ready_to_install)), listOf(details.binding.progressLayout.visibility,
            details.binding.actionButton.visibility, details.binding.actionButton.text.toString()))

        details.binding.actionButton.performClick()
        val installer = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.action)
        // The APK reaches the installer through the app's FileProvider, whose authority is the
        // package name plus ".provider".
        assertEquals(app.packageName + ".provider", installer.data!!.authority)
    }

    /**
     * Asks the application's Hilt component for a repository that uses the app's own database, not
     * the test's.
     */
    private fun repository(app: LoveWorldAppStoreApplication) = (app.generatedComponent() as AppComponent).createRepository()
}
