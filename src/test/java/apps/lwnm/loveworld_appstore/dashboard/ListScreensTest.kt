/*
 * Robolectric tests of the notifications, app list, search, home and category screens, each built
 * as a real activity against a StoreServer. The server address is set once per class as a system
 * property, so every test's server starts on the same port, and setUp also registers the device
 * services the screens bind. signIn stores a user through the application's own component, so the
 * screens find a signed-in account. Results arrive from background network calls, so checks either
 * await a block that yields null until the condition holds or call settle, which mixes looper time
 * with real sleeps.
 */
package apps.lwnm.loveworld_appstore.dashboard

import apps.lwnm.loveworld_appstore.await
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import apps.lwnm.loveworld_appstore.api.model.home.Data
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppListActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryFragment
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment
import app.model.Category2
import com.google.android.material.bottomnavigation.BottomNavigationView
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.searchlist.SearchViewActivity
import apps.lwnm.loveworld_appstore.db.entity.User
import app.listing.AppListAdapter
import kotlinx.coroutines.runBlocking
import message.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import server.StoreServer
import java.time.Duration

/** The notifications, app list and search screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    /**
     * Assigned in setUp for each test.
     */
    private lateinit var server: StoreServer
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The port is chosen once when the class loads, before address() publishes it.
     */
    companion object {
        /** The app reads the server's address when it starts, before a test runs: each test's server takes this port. */
        private val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }

        // JUnit needs @BeforeClass to be static, which @JvmStatic gives a companion function.
        @JvmStatic @BeforeClass
        fun address() { System.setProperty("store.api.url", "http://127.0.0.1:$port/api/") }
    }

    @Before
    fun setUp() {
        // Same port every test, because the app keeps the address it read at start.
        server = StoreServer().start(port)
        provideDeviceServices(app)
    }

    /**
     * Stopped after each test, so the next setUp can bind the port again.
     */
    @After
    fun tearDown() = server.stop()

    /** Signs in through the app's API client and stores the user as the app does after a sign-in. */
    private fun signIn(email: String, password: String) = runBlocking {
        // The repository comes from the application's generated component, so the activities under
        // test see the inserted user.
        val repo = ((app as LoveWorldAppStoreApplication).generatedComponent() as AppComponent).createRepository()
        val login = repo.apiHolder.apiServiceHolder.apiService.login(email, password).body()!!
        // The stored row, with its access token, is what the screens treat as the signed-in
        // account.
        repo.databaseHolder.userDao.insert(User(login.data.user.unique_id, login.data.user.fullname, login.data.user.email, login.data.access_token, "NG", null))
    }

    /**
     * The cast fails if the list uses another adapter or item type.
     */
    private fun names(list: RecyclerView) = ((list.adapter as AppListAdapter).items as List<*>).map { (it as AppDetails2).name }

    @Test
    fun notificationsListTheUsersMessagesAndBackLeaves() {
        // Ben has one notification: layout passes at the end of the short list ask for nothing more.
        signIn("ben@example.com", "ben-pass-2")
        val activity = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        // The first items arrive from a background request, hence the await before settle.
        await("notifications") { activity.notificationAdapter.items.takeIf { it.isNotEmpty() } }
        settle()
        assertEquals(listOf("Welcome"), titles(activity))
        // hasLoaded is set once the list has finished loading.
        assertTrue(activity.hasLoaded)
        // With one notification, the empty view must stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notifications_empty)!!.visibility)
        activity.binding.backView.performClick()
        // The back view finishes the activity.
        assertTrue(activity.isFinishing)
    }

    private fun titles(activity: NotificationListActivity) = activity.notificationAdapter.items.map { (it as Message).title }

    /** Lets the list lay out and any request it makes come back. */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    @Test
    fun notificationsPageOnceAtTheEndOfTheListAndStopAfterTheLast() {
        // Grace has five notifications, four a page: the end of the list asks for the second page once.
        signIn("grace@kingschat.example", "grace-pass-3")
        val activity = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        // Newest first: the first page holds the first four titles.
        val all = listOf("Tip 4", "Tip 3", "Tip 2", "Tip 1", "Welcome")
        await("notifications") { activity.notificationAdapter.items.takeIf { it.isNotEmpty() } }
        settle()
        assertEquals(all.take(4), titles(activity))
        // Scrolling far past the end triggers the load of the next page.
        activity.binding.listView.scrollBy(0, 100000)
        settle()
        assertEquals(all, titles(activity))
        // A second scroll to the end after the last page must leave the list unchanged.
        activity.binding.listView.scrollBy(0, 100000)
        settle()
        assertEquals(all, titles(activity))
    }

    @Test
    fun appListPagesToTheLastAndOpensAnApp() {
        signIn("ada@example.com", "ada-pass-1")
        // The type and end point pick the list's source, and the title is shown in the toolbar.
        val intent = Intent(app, AppListActivity::class.java).putExtra("type", "APPS")
            .putExtra("end_point", "v2/apps/list/downloads").putExtra("title", "Popular")
        val activity = Robolectric.buildActivity(AppListActivity::class.java, intent).setup().get()
        assertEquals("Popular", activity.findViewById<Toolbar>(R.id.app_list_toolbar)!!.title)
        val list = activity.findViewById<RecyclerView>(R.id.app_list_recycler)!!
        await("first page") { names(list).takeIf { it.isNotEmpty() } }
        // At the end of the list the second, last page comes in once.
        list.scrollBy(0, 100000)
        // Two pages together hold six apps.
        await("second page") { names(list).takeIf { it.size == 6 } }
        list.scrollBy(0, 100000)
        settle()
        // Scrolling again must add no duplicate, so the names still count six distinct values.
        assertEquals(6, names(list).toSet().size)
        list.scrollToPosition(0)
        // Scrolls back and idles so row 0 is bound before its holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppDetailsActivity::class.java.name, started.component!!.className)
        // The details screen receives the clicked app as the serializable "app" extra.
        assertEquals(names(list)[0], (started.getSerializableExtra("app") as AppDetails2).name)
    }

    @Test
    fun categoryAndDeveloperListsAndAnEmptyOne() {
        signIn("ben@example.com", "ben-pass-2")
        // Only Int and String values are supported: any other type fails the String cast.
        fun open(vararg extras: Pair<String, Any>): AppListActivity {
            val intent = Intent(app, AppListActivity::class.java)
            extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
            return Robolectric.buildActivity(AppListActivity::class.java, intent).setup().get()
        }
        // A category list is selected by category_id.
        val category = open("type" to "CATEGORY", "category_id" to 1, "title" to "Education")
        assertEquals(listOf("Daily Bible", "Study Notes"), await("category") {
            names(category.findViewById<RecyclerView>(R.id.app_list_recycler)!!).takeIf { it.isNotEmpty() } })
        // A developer list is selected by userId.
        val developer = open("type" to "APPS_BY_DEV", "userId" to "d2", "title" to "Tiny Studio")
        assertEquals(listOf("Study Notes", "Hymn Player", "Color Fun"), await("developer") {
            names(developer.findViewById<RecyclerView>(R.id.app_list_recycler)!!).takeIf { it.isNotEmpty() } })
        // Ben owns no apps: his list is empty.
        val mine = open("type" to "APPS", "end_point" to "user/apps", "title" to "Mine")
        // An empty list shows this text with the no_apps_found string.
        val empty = mine.findViewById<TextView>(R.id.app_list_empty)!!
        await("empty state") { empty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.no_apps_found), empty.text.toString())
    }

    @Test
    fun searchShowsKeywordsFindsTypedWordsAndSaysWhenNothingMatches() {
        signIn("ada@example.com", "ada-pass-1")
        val activity = Robolectric.buildActivity(SearchViewActivity::class.java).setup().get()
        val tags = activity.binding.popularTags
        // Five popular keywords are expected, "bible" first.
        await("keywords") { tags.takeIf { it.childCount == 5 } }
        assertEquals("bible", (tags.getChildAt(0) as TextView).text.toString())
        // Typing alone starts the search; no submit action is needed.
        activity.binding.searchBar.input.setText("e")
        val list = activity.binding.resultsList
        await("results") { list.adapter!!.itemCount.takeIf { it > 0 } }
        // Scrolling to the last result loads the next page, bringing the total to five.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        await("next page") { list.adapter!!.itemCount.takeIf { it == 5 } }
        tags.getChildAt(0).performClick()
        // Clicking a keyword searches for it and finds one app.
        await("tag search") { list.adapter!!.itemCount.takeIf { it == 1 } }
        activity.binding.searchBar.input.setText("zzzz")
        await("no match") { activity.binding.emptyView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.no_search_item_found), activity.binding.emptyView.text.toString())
        // A later search that finds apps hides the no-results text.
        activity.binding.searchBar.input.setText("bible")
        await("results again") { list.adapter!!.itemCount.takeIf { it == 1 } }
        // A search with results must hide the no-results text again.
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
    }

    /**
     * Takes the first child fragment of the primary navigation fragment; nothing is idled here, so
     * callers wrap it in await.
     */
    private fun shownFragment(dash: DashboardActivity) =
        dash.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * getNextStartedActivity removes each intent it returns, so any intent for another class is
     * dropped while waiting.
     */
    private fun started(what: Class<*>): Intent = await(what.simpleName) {
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == what.name }
    }

    @Test
    fun homeShowsTheSectionsSwitchesTabsAndOpensItsLinks() {
        signIn("ada@example.com", "ada-pass-1")
        // Built without an intent, after signIn stored the user.
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val home = await("home") { shownFragment(dash) as? HomeFragment }
        fun titles() = home.homeAdapter.items.map { (it as Data).title }
        // The home tab is ready once all three sections have arrived.
        await("sections") { titles().takeIf { it == listOf("New and updated", "Categories", "Top rated") } }
        val rows = home.binding!!.appsList
        // Idles so the rows are laid out before their holders are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val first = rows.findViewHolderForAdapterPosition(0) as app.listing.AppRowHolder
        // A section's more view opens the full list with that section's end point and title.
        first.binding.moreView.performClick()
        val all = started(AppListActivity::class.java)
        assertEquals(listOf("APPS", "v2/apps/list/new", "New and updated"),
            listOf(all.getStringExtra("type"), all.getStringExtra("end_point"), all.getStringExtra("title")))
        val firstApp = (first.binding.listView as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // App rows show a non-empty rating text.
        assertTrue(firstApp.findViewById<TextView>(R.id.rating_text)!!.text.isNotEmpty())
        firstApp.performClick()
        assertTrue(started(AppDetailsActivity::class.java).hasExtra("app"))
        // Row 1 may not be bound yet, so the list scrolls to it and idles first.
        rows.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        val categories = rows.findViewHolderForAdapterPosition(1) as app.listing.CategoryHolder
        (categories.binding.listView as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the first category opens its list with category_id 1.
        assertEquals(1, started(AppListActivity::class.java).getIntExtra("category_id", 0))
        // The second tab shows the top page: banners and the most downloaded apps.
        home.binding!!.secondTab.performClick()
        await("top") { titles().takeIf { it == listOf("", "Most downloaded") } }
        // With the server down, switching back to the all tab fails and shows the error label.
        server.stop()
        home.binding!!.tabAll.performClick()
        val label = home.binding!!.label
        await("error") { label.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.error_message), label.text.toString())
    }

    @Test
    fun categoriesComeFromTheServerThenFromTheDatabaseAndOpenTheirApps() {
        signIn("ada@example.com", "ada-pass-1")
        // Each call builds a new dashboard and selects the category tab in the bottom navigation.
        fun categories(): CategoryFragment {
            val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            dash.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_category
            return await("categories tab") { shownFragment(dash) as? CategoryFragment }
        }
        fun names(f: CategoryFragment) = f.categoryAdapter.items.map { (it as Category2).name }
        val online = categories()
        // Online, the categories keep the server's order.
        assertEquals(listOf("Education", "Music", "Kids"), await("categories") { names(online).takeIf { it.size == 3 } })
        server.stop()
        // With the server stopped, a new screen must fill its list from the database.
        val offline = categories()
        // Compared as a set, since the stored order may differ from the server's.
        assertEquals(setOf("Education", "Music", "Kids"), await("stored") { names(offline).takeIf { it.size == 3 } }.toSet())
        val list = offline.binding!!.categoryRecycler
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the second category opens its list with category_id 2.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = started(AppListActivity::class.java)
        assertEquals("CATEGORY", intent.getStringExtra("type"))
        assertEquals(2, intent.getIntExtra("category_id", 0))
    }
}
