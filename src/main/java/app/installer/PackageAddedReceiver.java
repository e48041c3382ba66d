package app.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.model.AppDetails2;
import app.reviews.AppInstallRunnable;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 * The package-added receiver of the details screen (the app part of AppReceiver's kind 3): when the app on screen is installed its status becomes INSTALLED, the screen
 * reloads (AppInstallRunnable 1) and the receiver unregisters itself.
 */
public final class PackageAddedReceiver extends BroadcastReceiver {
    public final AppDetailsActivity activity;

    public PackageAddedReceiver(AppDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppDetails details = activity.appDetails;
        AppDetails2 app = activity.currentApp;
        Uri data = intent != null ? intent.getData() : null;
        // A package broadcast carries "package:<name>", so the scheme-specific part is the package
        // name.
        String installedPackage = data != null ? data.getEncodedSchemeSpecificPart() : null;
        String expectedPackage = app != null ? app.packageName : null;
        // Broadcasts for other packages are ignored, and the receiver stays registered.
        if (Intrinsics.areEqual(installedPackage, expectedPackage)) {
            if (details != null) {
                details.setStatus(AppStatus.INSTALLED);
            }
            Log.d("Install", "Package installed: " + installedPackage);
            // The reload is posted to the UI thread.
            activity.runOnUiThread(new AppInstallRunnable(activity, 1));
            // Unregisters after the first match, so the reload happens once.
            activity.unregisterReceiver(this);
        }
    }
}
