/*
 * Installs an APK through the platform package installer. installSilently opens a full-install
 * session and streams the file into it. It then registers a receiver for a broadcast action unique
 * to that session and commits with a pending intent that fires that action. The receiver either
 * shows the confirmation screen and keeps waiting, or unregisters and reports the outcome.
 */
package app.installer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs an APK file through a PackageInstaller session. The session's result comes back as a
 * broadcast: when the user has to confirm, the installer's confirmation screen is shown and the
 * final result follows; the callback then gets success (true) or failure with the message.
 */
public final class PackageInstall {
    public interface Callback {
        void onResult(boolean success, String message);
    }

    public final Context context;

    public PackageInstall(Context context) {
        this.context = context;
    }

    public final void installSilently(String apkPath, String packageName, Callback callback) {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        try {
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            // packageName may be null. When it is set, the installer refuses an APK whose package
            // name differs.
            if (packageName != null) {
                params.setAppPackageName(packageName);
            }
            int sessionId = installer.createSession(params);
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                File apk = new File(apkPath);
                // Passing the file length as the expected size lets the session reserve space.
                // fsync flushes the written bytes to disk before the streams close and the session
                // is committed.
                try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("base.apk", 0, apk.length())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    session.fsync(out);
                }
                // Including the session id keeps concurrent installs apart, so each receiver sees
                // only its own session's result. For example, session 42 listens for the app's
                // package name followed by .INSTALL_RESULT.42.
                String action = context.getPackageName() + ".INSTALL_RESULT." + sessionId;
                ContextCompat.registerReceiver(context, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                        // On a pending user action the receiver stays registered, because the
                        // installer sends another broadcast with the final status once the user
                        // answers. FLAG_ACTIVITY_NEW_TASK is needed because the context need not
                        // be an activity. If no confirmation intent is attached, the code falls
                        // through and reports failure.
                        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                            if (confirm != null) {
                                context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                return;
                            }
                        }
                        context.unregisterReceiver(this);
                        callback.onResult(status == PackageInstaller.STATUS_SUCCESS, intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
                    }
                }, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
                Intent resultIntent = new Intent(action).setPackage(context.getPackageName());
                // FLAG_MUTABLE lets the installer add its status extras to the broadcast. Using
                // the session id as request code keeps the pending intents of different sessions
                // distinct.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                session.commit(pendingIntent.getIntentSender());
            }
        } catch (Exception e) {
            callback.onResult(false, e.getMessage());
        }
    }
}
