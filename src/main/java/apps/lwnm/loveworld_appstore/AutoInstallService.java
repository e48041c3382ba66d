/*
 * Runs a foreground service that handles each start request by posting a low-priority
 * notification, reading the package name, app name and APK URL from the intent, and probing for
 * root by starting a su shell. If both required extras are present and root is granted, the
 * install is handed to an InstallTask on a new thread. Otherwise the service logs the reason and
 * stops itself. Every path returns START_NOT_STICKY, so after a kill the system recreates the
 * service only if new start intents are pending.
 */
package apps.lwnm.loveworld_appstore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import channels.ChannelFactory;

import androidx.core.app.NotificationCompat;

import install.InstallTask;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.StandardCharsets;

public final class AutoInstallService extends Service {

    public static final int NO_FLAGS = 0;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26; on older releases the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelFactory.prepare();
            NotificationChannel channel = ChannelFactory.autoInstallChannel();
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // From API 26, the notification appears only if a channel with this id has already been
        // created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "auto_install_channel");
        builder.setContentTitle("Installing apps");
        builder.setContentText("Apps are being installed in background");
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // Entering the foreground before the intent is checked means the early-stop branches below
        // have also done so. The id 1 identifies the notification and must not be zero.
        startForeground(1, notification);
        // A null intent gives null extras and ends in the missing-data branch.
        String packageName = intent != null ? intent.getStringExtra("packageName") : null;
        String appName = intent != null ? intent.getStringExtra("appName") : null;
        String apkUrl = intent != null ? intent.getStringExtra("apkUrl") : null;
        // Both packageName and apkUrl must be non-empty. appName may be null and is passed on
        // unchanged.
        if (!(packageName == null || packageName.length() == 0 || apkUrl == null || apkUrl.length() == 0)) {
            // Root is available when a "su" shell starts and exits cleanly, within 5 s where the
            // platform can time the wait (API 26), so a root prompt does not hold the main thread.
            boolean hasRoot = false;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("su");
                OutputStream outputStream = process.getOutputStream();
                // Writing exit to the shell's input makes su end at once, so its exit code only
                // reflects whether the shell was granted.
                byte[] bytes = "exit\n".getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                outputStream.write(bytes);
                process.getOutputStream().flush();
                if (Build.VERSION.SDK_INT >= 26 ? process.waitFor(5, TimeUnit.SECONDS) && process.exitValue() == 0 : process.waitFor() == 0) {
                    hasRoot = true;
                }
            } catch (Exception e) {
                // Treated as missing root access.
            } finally {
                // Also closes the shell's streams.
                if (process != null) process.destroy();
            }
            if (hasRoot) {
                // The install runs off the main thread, and the service is not stopped on this
                // path, so it stays in the foreground while the task runs.
                new Thread(new InstallTask(this, packageName, appName, apkUrl, 1)).start();
                return START_NOT_STICKY;
            }
            Log.e("Installer", "No root access. Cannot perform silent installation.");
            // Stopping right after startForeground ends the service on the same start request.
            stopSelf();
            return START_NOT_STICKY;
        }
        Log.e("Installer", "Missing data, stopping service.");
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
