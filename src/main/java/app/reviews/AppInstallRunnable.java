/*
 * Runs the UI updates that follow an install on the details screen, with the action code choosing
 * the variant.
 */
package app.reviews;

import android.widget.Toast;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppInstallRunnable implements Runnable {
    public final int action;
    public final AppDetailsActivity activity;

    public AppInstallRunnable(AppDetailsActivity appDetailsActivity, int action) {
        this.action = action;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void run() {
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                // Refreshes the action button before the success toast appears.
                appDetailsActivity.updateActionButton();
                Toast.makeText(appDetailsActivity, "App installed successfully", Toast.LENGTH_SHORT).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Toast.makeText(appDetailsActivity, "App installed", Toast.LENGTH_SHORT).show();
                appDetailsActivity.updateActionButton();
                // Rebuilds the activity after the toast and button refresh, so the whole screen is
                // redrawn for the installed app.
                appDetailsActivity.recreate();
                return;
        }
    }
}
