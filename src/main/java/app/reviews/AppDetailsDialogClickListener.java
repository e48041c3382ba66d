/*
 * Handles dialog button taps on the app details screen: code 0 installs the app, and any other
 * code discards the saved install record. The which argument is ignored.
 */
package app.reviews;

import android.content.Context;
import android.content.DialogInterface;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import app.model.AppDetails2;
import kotlin.jvm.internal.Intrinsics;

public final class AppDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppDetailsActivity activity;

    public AppDetailsDialogClickListener(AppDetailsActivity appDetailsActivity, int action) {
        this.action = action;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.installApp();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppDetails2 appDetails2 = this.activity.currentApp;
                Intrinsics.checkNotNull(appDetails2);
                Intrinsics.checkNotNullParameter(appDetails2.packageName, "packageName");
                // Removes only the "package" key from the private install_prefs, and apply writes
                // the change in the background. The checks above make a null currentApp throw
                // before anything is removed.
                this.activity.getSharedPreferences("install_prefs", Context.MODE_PRIVATE).edit().remove("package").apply();
                return;
        }
    }
}
