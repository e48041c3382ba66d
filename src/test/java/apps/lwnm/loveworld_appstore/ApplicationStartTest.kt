/*
 * Checks the manifest's Application and where the splash screen sends the user. routeFromSplash
 * builds the splash, advances time until it starts another activity, and returns that activity's
 * class name. The tests seed the user table through the Application's component and compare the
 * route.
 */
package apps.lwnm.loveworld_appstore

import android.os.Looper
import app.di.AppComponent
import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity
import apps.lwnm.loveworld_appstore.appintro.SplashActivity
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import apps.lwnm.loveworld_appstore.db.dao.UserDao
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: the Application from the manifest, the splash, and its routing. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    private fun userDao(): UserDao {
        // The cast fails if the manifest names another Application class.
        val app = RuntimeEnvironment.getApplication() as LoveWorldAppStoreApplication
        return (app.generatedComponent() as AppComponent).userDao.get() as UserDao
    }

    /** Starts the launcher activity and returns the class name of the screen it opens. */
    private fun routeFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(60) {
            // The real sleep gives work on other threads time to finish, since idleFor only
            // advances the main looper's clock. Each try adds 20 ms of real time and 100 ms of
            // looper time, over at most 60 tries.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(splash).nextStartedActivity
            if (next != null) {
                // Routing must also finish the splash, or the test fails here.
                assertTrue(splash.isFinishing)
                return next.component!!.className
            }
        }
        throw AssertionError("the splash opened no screen")
    }

    @Test
    fun firstRunOpensTheIntro() {
        assertTrue(RuntimeEnvironment.getApplication() is LoveWorldAppStoreApplication)
        assertEquals(AppIntroActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun signedInUserOpensTheDashboardAndSignedOutUserSignIn() {
        // Seeds user u1 with a token-like fourth argument, which the splash is expected to route
        // to the dashboard.
        runBlocking { userDao().insert(User("u1", "Ada Lovelace", "ada@example.com", "Bearer t", "NG", null)) }
        assertEquals(DashboardActivity::class.java.name, routeFromSplash())
        // Inserts u1 again with a null fourth argument, and the test expects the splash to send to
        // login.
        runBlocking { userDao().insert(User("u1", "Ada Lovelace", "ada@example.com", null, "NG", null)) }
        assertEquals(LoginActivity::class.java.name, routeFromSplash())
    }
}
