/*
 * Turns incoming Firebase data messages into notifications that open the details screen for one
 * app, unless the user has turned notifications off. onMessageReceived builds an AppDetails2 from
 * the message's data keys and attaches it to an AppDetailsActivity intent. If the message has an
 * imageUrl, it downloads that image synchronously to use as the large icon. The class also
 * implements GeneratedComponentManager, and onCreate uses generatedComponent() to inject itself
 * once before the service starts.
 */
package apps.lwnm.loveworld_appstore.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import app.installer.FCMServiceInjector
import app.model.AppDetails2

import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class FCMService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    /**
     * Volatile so the double-checked lock in generatedComponent never lets another thread see a
     * half-built manager.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set on the first onCreate so that injection runs only once per instance.
     */
    private var injected = false

    /**
     * The manager is created at most once, under the lock. The method nevertheless returns a new
     * FCMServiceInjector on every call.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return FCMServiceInjector { }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FCMService", "Message Received")
        val prefs: SharedPreferences =
            getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        val notification = prefs.getBoolean(
            getString(R.string.notification), true
        )
        // Disabled notifications end the method before any intent, download or notification work.
        // The preference defaults to on.
        if (!notification) {
            Log.d("FCMService", "Notification disabled")
            return
        }

        val data = remoteMessage.data
        Log.d("FCMService", "From: " + remoteMessage.data)
        // For example, Math.random() = 0.5 gives 1073741823. The same value serves as the
        // PendingIntent request code and the notification id, so each message gets its own
        // notification.
        val id = (Math.random() * Int.MAX_VALUE).toInt()

        val intent = Intent(this, AppDetailsActivity::class.java)
        intent.putExtra("calledFromApp", true)
        // A missing appID or packageName becomes the string "null" through toString(). The ?: 0
        // fallback only covers a missing versionCode, because a non-numeric value throws
        // NumberFormatException.
        val appDetails = AppDetails2(
            "",
            data["appID"].toString(),
            "",
            "",
            "",
            0,
            data["packageName"].toString(),
            "",
            "",
            data["imageUrl"],
            "",
            null,
            null,
            data["versionCode"]?.toInt() ?: 0,
            null,
            null,
            "",
            ""
        )
        intent.putExtra("app", appDetails)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Because each message has its own request code, FLAG_UPDATE_CURRENT does not overwrite
        // earlier messages' intents.
        val flag = PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent,
            flag or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Set small icon based on API level
        val iconId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.drawable.push
        else R.drawable.ic_notification

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(
            this,
            "LoveWorldAppStore"
        )
            .setColorized(true)
            .setStyle(NotificationCompat.BigTextStyle())
            .setSmallIcon(iconId)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(false)

        // Notify the user
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The image download blocks this thread via futureTarget.get(); any failure is printed
        // and the notification is still posted without a large icon.
        if (data["imageUrl"] != null){
            try {
                // Download the image
                val futureTarget = Glide.with(this)
                    .asBitmap()
                    .load(data["imageUrl"])
                    .submit()
                // Firebase calls onMessageReceived off the main thread, which is required for this
                // blocking get().
                val image: Bitmap = futureTarget.get()

                notificationBuilder.setLargeIcon(image)
                Glide.with(this).clear(futureTarget)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * The refreshed token is only logged here.
     */
    override fun onNewToken(token: String) {
        Log.d("FCMService", "Message Received1")
    }

    override fun onCreate() {
        // Injection runs before super.onCreate(), so injected fields are ready once the service
        // starts.
        if (!injected) {
            injected = true
            (generatedComponent() as FCMServiceInjector).injectFCMService(this)
        }
        super.onCreate()
    }
}
