/*
 * Drives sign-in, sign-up, password reset, the chat app and web sign-in paths, and the intro
 * screen through real activities. Each test gets its own StoreServer, but all servers use one port
 * chosen per class. The port and two URLs go into system properties in @BeforeClass, because the
 * application reads them before any @Before runs. Most tests fill an activity's binding fields and
 * click, then wait with await or nextStarted for a LiveData result or the next started activity.
 * They read the stored user back through the activity's own repository.
 */
package apps.lwnm.loveworld_appstore.auth

import apps.lwnm.loveworld_appstore.await
import apps.lwnm.loveworld_appstore.nextStarted
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiService
import app.di.AppComponent
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication
import app.login.TokenResultCallback
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity
import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignUpViewModel
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignupActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import app.auth.SignupResult
import app.di.HiltBaseActivity
import dialog.OtpDialogFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import result.Resource
import server.StoreServer
import status.ResultStatus
import java.time.Duration

/** The sign-in, sign-up, forgotten-password, KingsChat and intro screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowsTest {
    /**
     * A new server for every test, started in setUp and stopped in tearDown so the same port is
     * free again.
     */
    private lateinit var server: StoreServer
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // Stays 0 until choosePort runs. setUp depends on that running first.
        private var port = 0

        /** The Application builds the API client before @Before: every test's server takes one port. */
        @BeforeClass @JvmStatic
        fun choosePort() {
            // Opening a socket on port 0 lets the system pick a free port. The socket is closed at
            // once so the server can bind that port.
            port = java.net.ServerSocket(0).use { it.localPort }
            System.setProperty("store.api.url", "http://127.0.0.1:$port/api/")
            // The token endpoint for the chat sign-in SDK points at the same server, under
            // /oauth2/token.
            System.setProperty("kingschat.token.url", "http://127.0.0.1:$port/oauth2/token")
        }
    }

    @Before
    fun setUp() {
        // start returns the server, so starting and assigning happen in one line.
        server = StoreServer().start(port)
    }

    @After
    fun tearDown() = server.stop()

    private fun storedEmail(activity: HiltBaseActivity) = runBlocking {
        // Reads through the activity's own app component, so it sees what the app stored. It gives
        // null when no user is stored.
        activity.appComponent().createRepository().databaseHolder.userDao.getUser()?.email
    }

    /**
     * Searches the whole view tree recursively for a TextView whose text equals the given text
     * exactly.
     */
    private fun shows(activity: Activity, text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        // Runs queued UI work first, so a message posted by the last action is already in the view
        // tree.
        shadowOf(Looper.getMainLooper()).idle()
        return find(activity.window.decorView)
    }

    /**
     * Returns right after the click, so each caller waits for the outcome it expects.
     */
    private fun login(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.emailInput.setText(email)
        activity.binding.passwordInput.setText(password)
        activity.binding.button.performClick()
        return activity
    }

    /**
     * viewModel is a lazy holder, so .value gives the LoginViewModel, whose state holds
     * LoginResult values.
     */
    private fun loginState(a: LoginActivity) = (a.viewModel.value as LoginViewModel).state

    @Test
    fun seededUserSignsInAndIsStored() {
        val activity = login("ada@example.com", "ada-pass-1")
        // The dashboard starts only after a successful sign-in.
        nextStarted(DashboardActivity::class.java)
        assertEquals("ada@example.com", storedEmail(activity))
    }

    @Test
    fun signInRefusals() {
        val wrong = login("ben@example.com", "not-bens")
        // Waits for an ERROR specifically, since the state may first hold other values.
        val result = await("error") { (loginState(wrong).value as LoginResult?)?.takeIf { it.status == ResultStatus.ERROR } }
        assertEquals("Invalid email or password.", result.message)
        // The server's message is also shown on the screen, not only held in the state.
        assertTrue(shows(wrong, "Invalid email or password."))
        // Checked before any request: nothing reaches the view model's state.
        for ((email, password) in listOf("" to "long-enough", "ada@" to "long-enough", "ada@example.com" to "short")) {
            // For example, "ada@" is not empty but lacks ".com", so the email field gets an error.
            // For "short", only the password field does.
            val a = login(email, password)
            // A null state shows that no request was made for invalid input.
            assertNull(loginState(a).value)
            assertEquals(email.isNotEmpty() && email.contains(".com"), a.binding.emailInput.error == null)
            assertEquals(password != "short", a.binding.passwordInput.error == null)
        }
    }

    @Test
    fun unauthorizedCallOpensSignInWithTheTaskCleared() {
        // A later call with a token the server no longer takes, through the app's own client.
        val api = ((app as LoveWorldAppStoreApplication).generatedComponent() as AppComponent).apiService.get() as ApiService
        // The token is one the server does not accept, so it answers 401.
        runBlocking { assertEquals(401, api.getUserApps("Bearer stale", 1).code()) }
        // On a 401 the app's client sends the user to LoginActivity.
        val intent = nextStarted(LoginActivity::class.java)
        // CLEAR_TASK is set, so the screens behind sign-in cannot be reached with Back.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun newUserSignsUpThenTheEmailIsTaken() {
        // The fields map as follows: secondField is the name, firstField the email and thirdField
        // the password.
        fun signUp(name: String, email: String, password: String) =
            Robolectric.buildActivity(SignupActivity::class.java).setup().get().also {
                it.binding.secondField.setText(name)
                it.binding.firstField.setText(email)
                it.binding.thirdField.setText(password)
                it.binding.submitButton.performClick()
            }
        val first = signUp("Cara New", "cara@example.com", "cara-pass-4")
        nextStarted(DashboardActivity::class.java)
        // Signing up also stores the new user locally.
        assertEquals("cara@example.com", storedEmail(first))
        // The new account can then sign in with the password it was given.
        login("cara@example.com", "cara-pass-4")
        nextStarted(DashboardActivity::class.java)
        // The same email a second time is refused by the server with its own message.
        val again = signUp("Cara Two", "cara@example.com", "cara-pass-5")
        val result = await("error") { ((again.viewModel.value as SignUpViewModel).result.value as SignupResult?)?.takeIf { it.status == ResultStatus.ERROR } }
        assertEquals("The email has already been taken.", result.message)
        // A blank name fails the check in the app: no result is posted and the name field shows
        // invalid_name.
        val blank = signUp("", "x@example.com", "long-enough")
        assertNull((blank.viewModel.value as SignUpViewModel).result.value)
        assertEquals(app.getString(R.string.invalid_name), blank.binding.secondField.error)
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.binding.emailInput.setText("ben@example.com")
        forgot.binding.button.performClick()
        // The forgot screen starts the verify screen, which is built from that intent.
        val verify = Robolectric.buildActivity(VerifyOtpActivity::class.java, nextStarted(VerifyOtpActivity::class.java)).setup().get()
        // Puts each of the four characters of code into its own box, then submits.
        fun enter(code: String) {
            listOf(verify.binding.otpDigit1, verify.binding.otpDigit2, verify.binding.otpDigit3, verify.binding.otpDigit4)
                .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
            verify.binding.submitButton.performClick()
        }
        val model = verify.primaryViewModel.value as ForgetViewModel
        // A wrong code comes back as an ERROR on sendResult, with the server's message.
        enter("0000")
        assertEquals("This password reset code is invalid.", await("error") { (model.sendResult.value as Resource?)?.takeIf { it.status == ResultStatus.ERROR } }.message)
        // Resend once the wait is over: the countdown starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VerifyOtpActivity.RESEND_WAIT_MILLIS + 1000))
        // Once the resend wait has passed, the resend link is shown.
        assertEquals(View.VISIBLE, verify.binding.resendText.visibility)
        verify.binding.resendText.performClick()
        // A successful resend is reported on errorMessage, not on sendResult.
        await("resent") { (model.errorMessage.value as Resource?)?.takeIf { it.status == ResultStatus.SUCCESS } }
        // Two seconds on, the new countdown has hidden the resend link and shows the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, verify.binding.resendText.visibility)
        assertTrue(verify.binding.timerText.text.isNotEmpty())

        // The last four characters of the mail the server sent to that address are the code.
        enter(server.mailTo("ben@example.com").takeLast(4))
        // The dialog is found by its tag, "CustomDialog", once the code is accepted.
        val dialog = await("dialog") { verify.supportFragmentManager.findFragmentByTag("CustomDialog") as OtpDialogFragment? }
        dialog.requireView().findViewById<View>(R.id.reset_password_button)!!.performClick()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, nextStarted(ResetPasswordActivity::class.java)).setup().get()
        reset.binding.passwordInput.setText("ben-new-pass")
        reset.binding.confirmPasswordInput.setText("ben-other")
        reset.binding.button.performClick()
        // A null sendResult shows that no request was sent while the passwords differ.
        assertNull((reset.viewModel.value as ForgetViewModel).sendResult.value)
        assertNotNull(reset.binding.confirmPasswordInput.error)
        reset.binding.confirmPasswordInput.setText("ben-new-pass")
        reset.binding.button.performClick()
        // A successful reset goes back to sign-in, and the new password then works.
        nextStarted(LoginActivity::class.java)
        login("ben@example.com", "ben-new-pass")
        nextStarted(DashboardActivity::class.java)
    }

    @Test
    fun kingsChatAppSignsInThroughItsSdk() {
        // Once a package with this name is present, the login button uses the chat app's SDK path
        // instead of the web page.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.joinkingschat.android" })
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.buttonLayout.performClick()
        nextStarted(DashboardActivity::class.java)
        // The user stored is the one from the SDK flow's token answer on this server.
        assertEquals("grace@kingschat.example", storedEmail(activity))
    }

    @Test
    fun kingsChatWebResultSignsInAndEmptyOrCancelIsShown() {
        val web = Robolectric.buildActivity(KingsChatWebLoginActivity::class.java).setup().get()
        val json = JSONObject().put("message", "Login successful.").put("data", JSONObject().put("access_token", "Bearer 00")
            .put("user", JSONObject().put("unique_id", "w1").put("fullname", "Web User").put("email", "web@kingschat.example")))
        // The page's window.KC_OAUTH_RESULT, as evaluateJavascript returns it (JSON-encoded).
        TokenResultCallback(web, 0).onReceiveValue(JSONObject.quote(json.toString()))
        // The callback has set RESULT_OK on the web screen, along with a result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Hands LoginActivity the web screen's result directly, with request code 5011, the code
        // the intro test checks below.
        login.onActivityResult(5011, Activity.RESULT_OK, shadowOf(web).resultIntent)
        nextStarted(DashboardActivity::class.java)
        assertEquals("web@kingschat.example", storedEmail(login))

        // An OK result with no login data is shown as an error, not treated as a sign-in.
        login.onActivityResult(5011, Activity.RESULT_OK, Intent())
        assertTrue(shows(login, "KingsChat login data not found"))
        // A canceled result is shown as its own message.
        login.onActivityResult(5011, Activity.RESULT_CANCELED, null)
        assertTrue(shows(login, "KingsChat login canceled"))
        // A page that never sets the result: after the last poll the screen closes with an error.
        val waiting = Robolectric.buildActivity(KingsChatWebLoginActivity::class.java).setup().get()
        // "null" is what evaluateJavascript returns for an unset value, so the screen keeps
        // polling.
        TokenResultCallback(waiting, 10).onReceiveValue("null")
        // One second of looper time lets the remaining polls run out, and then the screen finishes
        // with EXTRA_ERROR set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waiting.isFinishing)
        assertNotNull(shadowOf(waiting).resultIntent.getStringExtra(KingsChatWebLoginActivity.EXTRA_ERROR))
    }

    @Test
    fun introAdvancesAndLeadsIntoKingsChatSignIn() {
        // Robolectric runs animations by moving the clock on: paused, the pager's timer keeps real pace.
        ShadowChoreographer.setPaused(true)
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        // After one page interval plus 100 ms, the pager has moved on to the second page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppIntroActivity.PAGE_MILLIS + 100))
        assertEquals(1, intro.binding.pagerView.currentItem)
        // Without the KingsChat app: the web sign-in, for request 5011.
        intro.binding.loginButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continue_button)!!.performClick()
        // The web sign-in is started for a result with request code 5011, which LoginActivity
        // handles above.
        assertEquals(5011, shadowOf(intro).nextStartedActivityForResult.requestCode)
        // With it: the SDK's code signs in and the dashboard opens.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.joinkingschat.android" })
        // With the package now present, the same button signs in through the SDK and opens the
        // dashboard.
        intro.binding.loginButton.performClick()
        nextStarted(DashboardActivity::class.java)
    }
}
