/*
 * Tests the loader functions and view models behind the home, categories, search and notifications
 * screens, calling them directly without any activity. Before each test a StoreServer starts on a
 * free port, a Retrofit ApiService and an in-memory Room database are wrapped in AppComponents,
 * and one account signs in through the API and is stored as the current user. Each test calls a
 * loader inside runBlocking, idles the main looper so posted LiveData values land, and then reads
 * the view model state. After each test the database is closed and the server stopped.
 */
package apps.lwnm.loveworld_appstore.dashboard

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.room.Room
import activities.NotificationLoader
import app.api.ApiService
import app.api.ApiServiceHolder
import app.applist.searchPageLoader
import app.dashboard.category.fetchCategories
import app.dashboard.category.loadCachedCategories
import app.dashboard.category.loadCategoryPage
import app.dashboard.category.saveCategoriesToDb
import app.home.HomeDataLoader
import app.home.StaleAppsCleaner
import app.home.fetchHomeData
import app.home.pruneUninstalledApps
import app.home.syncAppStatus
import apps.lwnm.loveworld_appstore.api.model.home.Data
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App
import app.local.DatabaseHolder
import app.model.AppsByCategoryModel
import app.model.CategoryModel
import app.model.HomeModel
import app.remote.ApiHolder
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel
import apps.lwnm.loveworld_appstore.db.AppStoreDatabase
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.runBlocking
import message.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppComponents
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StoreServer
import state.NotificationsModel
import status.ResultStatus

/** The list loaders of the home, categories, search and notifications screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListLoadersTest {
    /**
     * All lateinit fields are assigned in setUp before every test and dropped with the test
     * instance.
     */
    private lateinit var server: StoreServer
    private lateinit var db: AppStoreDatabase
    private lateinit var repo: AppComponents
    private lateinit var api: ApiService
    private lateinit var token: String
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        server = StoreServer()
        // Port 0 lets the system pick a free port; url() then gives the base address for Retrofit.
        server.start(0)
        api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
        // Main-thread queries are allowed because runBlocking runs the DAO calls on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, AppStoreDatabase::class.java).allowMainThreadQueries().build()
        // The same holders the app builds, so the loaders use this API client and database.
        repo = AppComponents(ApiHolder(ApiServiceHolder(api)), DatabaseHolder(db.userDao(), db.appDao(), db.categoryDao()))
        val login = api.login("ada@example.com", "ada-pass-1").body()!!
        // Kept for the last test, which queries the server directly.
        token = login.data.access_token
        // Stores the user with country "NG" and no picture as the row the repository reads as
        // signed in.
        db.userDao().insert(User(login.data.user.unique_id, login.data.user.fullname, login.data.user.email, login.data.access_token, "NG", null))
    }

    @After
    fun tearDown() {
        // The database is closed before the server stops, so no query is left waiting on it.
        db.close()
        server.stop()
    }

    /**
     * Delivers values that the loaders post to LiveData on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun notificationsListTheUsersMessagesUnreadFirstAndStopAtTheLastPage() = runBlocking {
        val vm = NotificationViewModel(repo)
        // Runs the loader in the runBlocking scope, so it completes before idle.
        NotificationLoader(vm, context, null).invoke(this)
        idle()
        val state = vm.stateLiveData.value as NotificationsModel
        assertEquals(ResultStatus.SUCCESS, state.status)
        // hasMore is false when every notification fits on the first page.
        assertFalse(state.hasMore)
        val rows = vm.notificationsLiveData.value as List<*>
        assertTrue(rows.isNotEmpty())
        // The server sends is_read; the row keeps "unread", so a read one must not be marked unread.
        val first = rows.first() as Message
        assertTrue(first.unread)
        assertFalse((rows.last() as Message).unread)
        // One page loaded leaves currentPage at 1.
        assertEquals(1, vm.currentPage)
    }

    @Test
    fun categoryAppsPageUntilTheLastAndCategoriesComeBackFromTheDatabase() = runBlocking {
        val vm = CategoryViewModel(repo)
        // Categories are fetched, then saved to the database, so the offline screen below has rows
        // to read.
        fetchCategories(vm, context)
        saveCategoriesToDb(vm)
        idle()
        val names = (vm.categoriesState.value as CategoryModel).categories.map { it.name }
        assertTrue("Education" in names)
        // Offline: a fresh screen shows the stored categories.
        val offline = CategoryViewModel(repo)
        // A new view model that only reads the stored categories, with no network call.
        loadCachedCategories(offline)
        idle()
        // Both lists are sorted, since the database may return rows in another order.
        assertEquals(names.sorted(), (offline.categoriesState.value as CategoryModel).categories.map { it.name }.sorted())

        var model: AppsByCategoryModel
        var pages = 0
        // Loads category 1 page by page until hasMore is false; the cap of 10 pages ends the loop
        // if hasMore never turns false.
        do {
            loadCategoryPage(vm, 1, context)
            idle()
            model = vm.loadState.value as AppsByCategoryModel
            pages++
        } while (model.hasMore && pages < 10)
        assertEquals(ResultStatus.SUCCESS, model.status)
        // Equal sizes mean no app id appears twice across the pages.
        assertEquals(model.apps.size, model.apps.map { it.uniqueId }.toSet().size)
        assertTrue(model.apps.all { it.categoryId == 1 })
    }

    @Test
    fun searchWithoutMatchIsAnEmptySuccessAndHomeFailsWithAMessageWhenTheServerIsDown() = runBlocking {
        val search = SearchViewModel(repo)
        // The liveEvent value is read right after the call, without idling the looper.
        search.searchPageLoader("bible", context)
        assertTrue(search.liveEvent.value!!.apps.any { it.name == "Daily Bible" })
        // Clears the collected apps, so the next search's result holds only its own matches.
        search.apps.clear()
        search.searchPageLoader("zzzz-no-such-app", context)
        assertEquals(ResultStatus.SUCCESS, search.liveEvent.value!!.status)
        assertTrue(search.liveEvent.value!!.apps.isEmpty())

        val home = HomeViewModel(repo)
        fetchHomeData(context, home)
        idle()
        assertEquals(ResultStatus.SUCCESS, (home.loadState.value as HomeModel).status)
        // The second tab is the top page: banners, then the most downloaded apps.
        HomeDataLoader(context, home, null).invoke(this)
        idle()
        // Banners come with an empty title, followed by the "Most downloaded" section.
        assertEquals(listOf("", "Most downloaded"), ((home.loadState.value as HomeModel).mHomeList as List<*>).map { (it as Data).title })
        // With the server down, the same fetch must end in ERROR carrying the app's error_message
        // string.
        server.stop()
        fetchHomeData(context, home)
        idle()
        val failed = home.loadState.value as HomeModel
        assertEquals(ResultStatus.ERROR, failed.status)
        assertEquals(context.getString(apps.lwnm.loveworld_appstore.R.string.error_message), failed.message)
    }

    @Test
    fun onResumeTheAppTableFollowsTheDeviceAndTheServerLearnsOfIt() = runBlocking {
        // Builds an app row that differs only in id, package and status.
        fun row(id: String, pkg: String, status: AppStatus) = App(id, pkg, id, "Education", null, null, "4", "", "1.0", 1, status)
        val apps = db.appDao()
        // 101 is recorded installed but is gone from the device; 102 is on it but not yet reported; 103 never finished.
        apps.insertAll(row("101", "org.example.dailybible", AppStatus.INSTALLED), row("102", "org.example.studynotes", AppStatus.INSTALLED),
            row("103", "org.example.praiseradio", AppStatus.DOWNLOADING))
        // Only the second package is installed on the shadow device.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.studynotes" })
        val vm = HomeViewModel(repo)
        // Drops 101, recorded installed but missing from the device, and keeps 103, still
        // downloading.
        StaleAppsCleaner(context, vm, null).invoke(this)
        assertEquals(listOf("102", "103"), apps.getAll().map { it.appId }.sorted())
        // syncAppStatus reports the rows to the server, then prune removes 103, which is not
        // installed, leaving only 102.
        syncAppStatus(vm)
        pruneUninstalledApps(context, vm)
        assertEquals(listOf("102"), apps.getAll().map { it.appId })
        // The remaining row is marked as synced with the server.
        assertTrue(apps.getAll().single().syncStatus)
        // The server forgot 101 and learnt of 102 (103, still its own, was never on this device).
        assertEquals(listOf("102", "103"), api.getUserApps(token, 1).body()!!.data.data.map { it.unique_id }.sorted())
    }
}
