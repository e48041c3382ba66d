package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.reviews.DeleteAppCoroutineKt;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Registered by the details screen when it asks to uninstall an app: when that package is
 * removed, its App row is deleted, the screen reloads, and the receiver unregisters itself.
 */
public final class PackageRemovedReceiver extends BroadcastReceiver {
    public final AppDetails appDetails;
    public final AppDetailsActivity activity;

    public PackageRemovedReceiver(AppDetails appDetails, AppDetailsActivity activity) {
        this.appDetails = appDetails;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Package broadcasts carry data "package:<name>", and the scheme-specific part is the
        // name.
        String removed = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
        // equals is called on the stored name, so a null or other package is ignored and the
        // receiver stays registered.
        if (!appDetails.getPackage_name().equals(removed)) {
            return;
        }
        // Unregisters first, so a later broadcast cannot repeat the delete.
        activity.unregisterReceiver(this);
        appDetails.setStatus(null);
        // The delete runs on IO in the activity's lifecycle scope and ends with it.
        // updateActionButton runs at once, without waiting for the delete.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteAppCoroutineKt.deleteApp(appDetails, activity.getDetailViewModel(), continuation));
        activity.updateActionButton();
    }
}
