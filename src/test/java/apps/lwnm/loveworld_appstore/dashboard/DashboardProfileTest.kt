/*
 * Robolectric tests that drive the dashboard, its tabs, the profile screens and the accounts
 * screen against a local StoreServer, signing in through the real login screen. Every test first
 * calls start, which writes an edited copy of the seed JSON to a temp file, serves it on the
 * class-wide port and registers the device services the screens bind. The dashboard helper then
 * builds the DashboardActivity that the login click started. Screen state is read only after the
 * main looper is idled, through the nav host's primary fragment or the latest AlertDialog matched
 * by title. The port is fixed before any test because the API address is set once as a system
 * property.
 */
package apps.lwnm.loveworld_appstore.dashboard

import apps.lwnm.loveworld_appstore.await
import apps.lwnm.loveworld_appstore.nextStarted
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.AccountsActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.WebViewActivity
import app.model.ProfileModel
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImage
import dialogs.ConfirmDialogFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import model.UiState
import server.StoreServer
import status.ResultStatus
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** The dashboard shell and the profile tab, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DashboardProfileTest {
    /**
     * Nullable so that tearDown can run even when a test fails before start; the second test
     * reassigns it after stopping the first server.
     */
    private var server: StoreServer? = null
    /**
     * Read on every use, since Robolectric creates a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the server, with the store's own version set to [storeVersion] (seed: 3019, the app is 3018); ben has read his notifications. */
    private fun start(storeVersion: Int = 3019, forced: Boolean = false) {
        // Each edit is a plain text replace, so it only takes effect when seed.json holds exactly
        // that spacing and value; otherwise the seed's own values stay silently. For example,
        // storeVersion = 3018 turns "versionCode": 3019 into "versionCode": 3018. The last replace
        // marks read every notification entry with that timestamp.
        val seed = File("stubs/server/seed.json").readText()
            .replace("\"versionCode\": 3019", "\"versionCode\": $storeVersion")
            .replace("\"forcedUpdate\": false", "\"forcedUpdate\": $forced")
            .replace("\"2024-02-01T08:00:00.000Z\", \"read\": false", "\"2024-02-01T08:00:00.000Z\", \"read\": true")
        // deleteOnExit removes the file when the JVM exits, not at the end of the test, so each
        // start leaves its own temp file until then.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed); deleteOnExit() }
        // Always the same port, because the app reads the address once from the property set in
        // address().
        server = StoreServer(file.toPath()).start(port)
        // Makes the shadow package manager's canRequestPackageInstalls report true for the screens
        // that check it.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Starts Firebase, registers the domain verification binder and binds the two installer
        // services, as defined in DeviceServices.kt.
        provideDeviceServices(app)
    }

    /**
     * The port is picked when the class loads: a free loopback port is opened and closed at once,
     * so a later start can bind it.
     */
    companion object {
        /** The app reads the server's address when it starts, before a test runs: each test's server takes this port. */
        private val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }

        @JvmStatic
        @BeforeClass
        fun address() { System.setProperty("store.api.url", "http://127.0.0.1:$port/api/") }
    }

    /**
     * The ?. skips the stop when start never ran.
     */
    @After
    fun tearDown() { server?.stop() }

    /**
     * Runs every main-looper task that is due now, so posted LiveData values and fragment
     * transactions land before a read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in through the sign-in screen and opens the dashboard it starts. */
    private fun dashboard(email: String, password: String): DashboardActivity {
        // setup() takes the sign-in screen through create, start and resume, so its binding exists
        // before the fields are filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.emailInput.setText(email)
        login.binding.passwordInput.setText(password)
        login.binding.button.performClick()
        // nextStarted returns the Intent the login click started; building the dashboard from it
        // keeps any extras the sign-in put on it.
        return Robolectric.buildActivity(DashboardActivity::class.java, nextStarted(DashboardActivity::class.java)).setup().get()
    }

    /**
     * The idle first commits pending navigation transactions; the child manager's primary
     * navigation fragment is the current destination.
     */
    private fun shownFragment(activity: DashboardActivity): Fragment? = idle().let {
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
    }

    /**
     * Looks only at the latest dialog and yields null when it is hidden or titled otherwise, so an
     * await on it keeps trying and a !! fails the test.
     */
    private fun dialogTitled(title: Int): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == app.getString(title) }

    /**
     * The cast throws if the toolbar button leads anywhere but the profile fragment.
     */
    private fun profileTab(activity: DashboardActivity): ProfileFragment =
        activity.binding.toolbar.profileButton.performClick().let { shownFragment(activity) as ProfileFragment }

    @Test
    fun dashboardTabsToolbarBadgeUpdatePromptAndExit() {
        start()
        val activity = dashboard("ada@example.com", "ada-pass-1")
        // Home is the first destination the dashboard shows after sign-in.
        assertEquals("HomeFragment", shownFragment(activity)?.javaClass?.simpleName)
        // ada has 2 unread notifications; the store's version 3019 is newer than the app's.
        await("badge") { activity.binding.toolbar.badgeView.takeIf { it.visibility == View.VISIBLE } }
        // A visible negative button marks a prompt that can be declined; clicking it closes the
        // dialog before the back press below.
        val update = await("update prompt") { dialogTitled(2131951655) }
        update.getButton(DialogInterface.BUTTON_NEGATIVE).apply { assertEquals(View.VISIBLE, visibility) }.performClick()

        // Back at the root asks first; "no" stays, "yes" leaves.
        activity.onBackPressed()
        // The !! fails the test when the exit question is not showing; its negative button must
        // leave the activity running.
        dialogTitled(2131951728)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        // Home comes last so the loop ends on the root tab, where the later back press asks again;
        // the settings item shows ProfileFragment.
        val tabs = mapOf(R.id.navigation_category to "CategoryFragment", R.id.navigation_updates to "UpdatesFragment",
            R.id.navigation_apps to "MyAppsFragment", R.id.navigation_settings to "ProfileFragment", R.id.navigation_home to "HomeFragment")
        for ((id, fragment) in tabs) {
            activity.binding.bottomNav.selectedItemId = id
            assertEquals(fragment, shownFragment(activity)?.javaClass?.simpleName)
            // Checks that the menu selection and the NavController agree on the destination id.
            assertEquals(id, activity.navController.currentDestination?.id)
        }
        profileTab(activity)
        // Opening the profile from the toolbar must also move the bottom bar's selection to the
        // settings item.
        assertEquals(R.id.navigation_settings, activity.binding.bottomNav.selectedItemId)
        activity.binding.toolbar.notiButton.performClick()
        // Consumes the started intent, so later lookups of started activities do not see it.
        nextStarted(NotificationListActivity::class.java)
        // Returns to the root tab so the back press shows the exit question instead of navigating
        // back.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_home
        idle()
        activity.onBackPressed()
        dialogTitled(2131951728)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button finishes the dashboard.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun updatePromptAndBadgeFollowTheServer() {
        // 3018 is the app's own version, so no update prompt is expected.
        start(storeVersion = 3018)
        // ben has no notifications; the store's version is the app's own: no prompt.
        val same = dashboard("ben@example.com", "ben-pass-2")
        // The view model is held behind a value property and cast to reach its LiveData.
        val counted = (same.notificationViewModel.value as NotificationViewModel).notificationsLiveData
        // The count comes back as the string "0".
        assertEquals("0", await("count") { (counted.value as UiState?)?.takeIf { it.status == ResultStatus.SUCCESS } }.count)
        assertEquals(View.GONE, same.binding.toolbar.badgeView.visibility)
        // Advances the looper clock by two seconds, so a delayed prompt would have had time to
        // appear before dialogTitled checks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(dialogTitled(2131951655))
        // Stopped here so the next start can bind the same port; tearDown only stops the server
        // held last.
        server!!.stop()

        // A forced update offers the one button and cannot be dismissed.
        start(storeVersion = 3020, forced = true)
        dashboard("ben@example.com", "ben-pass-2")
        val forced = await("forced prompt") { dialogTitled(2131951655) }
        // A forced prompt hides its negative button, leaving only the update action.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        forced.onBackPressed()
        // Still showing after back, so the forced prompt is not cancelable.
        assertTrue(forced.isShowing)
    }

    @Test
    fun profileShowsTheUserAndEditsAreSavedOrRefused() {
        start()
        val activity = dashboard("ada@example.com", "ada-pass-1")
        val profile = profileTab(activity)
        // The name comes from the stored user and may arrive after the fragment is shown, hence
        // the await.
        await("user") { profile.binding.nameView.text.toString().takeIf { it == "Ada Obi" } }
        assertEquals("Nigeria", profile.binding.countryView.text.toString())

        // The notification switch writes the one key that push and the update check read.
        for (on in listOf(false, true)) {
            profile.binding.notificationSwitch.isChecked = on
            // The default is the opposite of the expected value, so the assertion fails if the key
            // was never written: with on = false the default is true, and reading false proves the
            // write.
            assertEquals(on, app.getSharedPreferences("app_pref", 0).getBoolean(app.getString(R.string.notification), !on))
        }
        // Each row maps to the path its WebViewActivity URL must end with.
        val pages = mapOf(profile.binding.feedbackRow to "feedback", profile.binding.aboutRow to "about_us",
            profile.binding.termsRow to "legal/terms", profile.binding.privacyRow to "legal/privacy")
        for ((row, page) in pages) {
            row.performClick()
            // The URL travels in the "intent_key_url" extra and is the web portal base plus the
            // page path.
            assertEquals("https://web.portal.example/$page", nextStarted(WebViewActivity::class.java).getStringExtra("intent_key_url"))
        }
        profile.binding.shareRow.performClick()
        // Sharing starts a plain ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, await("share") { shadowOf(app).nextStartedActivity }.action)

        // This text opens EditProfileActivity, built next from the intent it started.
        profile.binding.appSettingsText.performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, nextStarted(EditProfileActivity::class.java)).setup().get()
        await("form") { edit.binding.name.text.toString().takeIf { it == "Ada Obi" } }
        assertEquals("Nigeria", edit.binding.country.text.toString())
        // A new picture: the cropper's result is uploaded and stored.
        val png = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        // The picture container starts the cropper for a result, taken next from the shadow.
        edit.binding.imageContainer.performClick()
        val crop = shadowOf(edit).nextStartedActivityForResult
        // The crop result carries the file Uri of the png as the cropped image.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(null, Uri.fromFile(png), null, floatArrayOf(), Rect(), 0, Rect(), 1)))
        // The upload is done once the picture status turns SUCCESS.
        await("picture") { (edit.getProfileViewModel().pictureStatusData.value as ProfileModel?)?.takeIf { it.status == ResultStatus.SUCCESS } }
        // Reads the stored user's picture path; the !! fails the test if no path was stored.
        val cropped = runBlocking { edit.appComponent().createRepository().databaseHolder.userDao.getUser().profile_picture }!!
        // The stored value is passed as the failure message; a path containing "img/up-" comes
        // from the upload.
        assertTrue(cropped, cropped.contains("img/up-"))
        // One from the gallery, whose content Uri has no file path, is uploaded too.
        forgetFileProviderRoots()
        // The provider's roots were cleared just before, because FileProvider caches each
        // authority's roots statically while every test gets a new files folder; the result is a
        // content Uri with no file path.
        val picked = FileProvider.getUriForFile(edit, "apps.lwnm.loveworld_appstore.provider", File(app.filesDir, "me.png").apply { writeBytes(png.readBytes()) })
        edit.galleryLauncher.launch("image/*")
        // The gallery result carries only the content Uri as its data.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Waits until the stored picture differs from the cropped one, which proves the gallery
        // image was uploaded and stored as well.
        val picture = await("gallery picture") { runBlocking { edit.appComponent().createRepository().databaseHolder.userDao.getUser().profile_picture }?.takeIf { it != cropped } }
        // An empty country is refused before any request.
        edit.binding.country.setText("")
        // An empty country sets an error on the field, and statusData staying null shows that no
        // save request was made.
        edit.binding.saveButton.performClick()
        assertNotNull(edit.binding.country.error)
        assertNull(edit.getProfileViewModel().statusData.value)
        edit.binding.name.setText("Ada Lovelace")
        edit.binding.country.setText("Ghana")
        // A valid save ends by starting the dashboard, built next from that intent.
        edit.binding.saveButton.performClick()
        val back = Robolectric.buildActivity(DashboardActivity::class.java, nextStarted(DashboardActivity::class.java)).setup().get()
        val stored = runBlocking { back.appComponent().createRepository().databaseHolder.userDao.getUser() }
        // The Triple checks name, country and the gallery picture in a single comparison.
        assertEquals(Triple("Ada Lovelace", "Ghana", picture), Triple(stored.fullName, stored.country, stored.profile_picture))
        val shown = profileTab(back)
        await("new name") { shown.binding.nameView.text.toString().takeIf { it == "Ada Lovelace" } }
        assertEquals("Ghana", shown.binding.countryView.text.toString())
        // On the server too: the next sign-in brings the new name.
        val again = dashboard("ada@example.com", "ada-pass-1")
        // The new sign-in stores the user the server returns, so matching values show the edit
        // reached the server.
        val storedAgain = runBlocking { again.appComponent().createRepository().databaseHolder.userDao.getUser() }
        assertEquals("Ada Lovelace" to "Ghana", storedAgain.fullName to storedAgain.country)
    }

    @Test
    fun logoutAsksThenSignsOutOnTheServer() {
        start()
        val activity = dashboard("ben@example.com", "ben-pass-2")
        val profile = profileTab(activity)
        // The token is read before logout, which clears it locally.
        val token = runBlocking { activity.appComponent().createRepository().databaseHolder.userDao.getUser().accessToken }!!
        profile.binding.logoutRow.performClick()
        idle()
        // The confirmation is a ConfirmDialogFragment found by its tag; the cast fails if it was
        // not shown.
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout opens the sign-in screen with EXIT set to true.
        assertTrue(nextStarted(LoginActivity::class.java).getBooleanExtra("EXIT", false))
        assertNull(runBlocking { activity.appComponent().createRepository().databaseHolder.userDao.getUser().accessToken })
        // The old token no longer opens the server.
        val request = Request.Builder().url(server!!.url() + "v2/notification/count").header("Authorization", token).build()
        // The old token is sent as the Authorization header to an endpoint that needs it; a 401
        // shows the server ended that session.
        OkHttpClient().newCall(request).execute().use { assertEquals(401, it.code) }
    }

    @Test
    fun accountsScreenSettingsAboutAndLocalLogout() {
        start()
        dashboard("ada@example.com", "ada-pass-1")
        // Built without an intent, after the sign-in above stored the user.
        val accounts = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        idle()
        val settings = accounts.settingsFragment
        settings.binding.notificationSwitch.isChecked = false
        // Default true, so reading false proves the switch wrote the preference key.
        assertFalse(app.getSharedPreferences("app_pref", 0).getBoolean(app.getString(R.string.notification), true))
        settings.binding.logoutAction.performClick()
        // The !! fails the test if the logout dialog with that title is not showing; the positive
        // button signs out.
        dialogTitled(2131951970)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(nextStarted(LoginActivity::class.java).getBooleanExtra("EXIT", false))
        assertNull(runBlocking { accounts.appComponent().createRepository().databaseHolder.userDao.getUser().accessToken })

        // A new accounts screen after the logout; its about tab must still show the stored
        // profile.
        val about = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        // Tab 1 is the about tab; selecting it loads the fragment's binding.
        about.binding.tabLayout.getTabAt(1)!!.select()
        await("about") { about.aboutFragment.binding?.nameInput?.text?.toString()?.takeIf { it == "Ada" } }
        assertEquals("Nigeria", about.aboutFragment.binding!!.countryInput.text.toString())
    }
}
