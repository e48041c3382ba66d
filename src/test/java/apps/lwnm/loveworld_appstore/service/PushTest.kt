/*
 * Feeds a Firebase data message to the messaging service on a background thread, then inspects the
 * notifications Robolectric records. Each test gets a server on a free port, points the app at it
 * through a system property, and tearDown stops it.
 */
package apps.lwnm.loveworld_appstore.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import com.google.firebase.messaging.RemoteMessage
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
import java.time.Duration

/** A push message as Firebase delivers it: a notification that opens the app's details, unless the setting is off. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val server = StoreServer().also { it.start(0); System.setProperty("store.api.url", it.url()) }
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    /** Delivers the data message on a background thread, as Firebase's executor does, and returns the posted notifications. */
    private fun deliver(): List<android.app.Notification> {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // create() runs the service's setup before any message arrives.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val data = Bundle().apply {
            putString("title", "Daily Bible 2.1.0")
            putString("body", "Faster search")
            putString("appID", "101")
            putString("packageName", "org.example.dailybible")
            putString("versionCode", "21")
            // Points at a file the server lacks; the first test shows the notification is still
            // posted.
            putString("imageUrl", server.url().removeSuffix("api/") + "files/no-such-image.png")
        }
        // onMessageReceived runs off the main thread, so any work it posts to the main looper
        // needs the loop below to run.
        val delivery = Thread { service.onMessageReceived(RemoteMessage(data)) }.apply { start() }
        // Alternates 50 ms of main-looper work with a 50 ms join until the delivery thread ends;
        // there is no deadline, so a delivery that never returns hangs the test.
        while (delivery.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            delivery.join(50)
        }
        return shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications
    }

    @Test
    fun aDataMessageBecomesANotificationThatOpensTheAppsDetails() {
        val notification = deliver().single()
        assertEquals("Daily Bible 2.1.0", shadowOf(notification).contentTitle)
        assertEquals("Faster search", shadowOf(notification).contentText)
        // The PendingIntent's saved intent is what tapping the notification would start.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppDetailsActivity::class.java.name, opens.component!!.className)
        val app = opens.getSerializableExtra("app") as AppDetails2
        assertEquals("101" to "org.example.dailybible", app.uniqueId to app.packageName)
        assertEquals(21, app.versionCode)
        assertTrue(opens.getBooleanExtra("calledFromApp", false))
    }

    @Test
    fun withTheNotificationSettingOffNothingIsShown() {
        // commit() writes synchronously, so the setting is off before delivery; the key comes from
        // the R.string.notification resource.
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean(context.getString(R.string.notification), false).commit()
        assertTrue(deliver().isEmpty())
    }
}
