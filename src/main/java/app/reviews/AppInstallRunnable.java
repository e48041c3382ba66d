package app.reviews;

import android.widget.Toast;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable posted after an install; both actions refresh the action button and show a toast.
 */
public final class AppInstallRunnable implements Runnable {
    public final int action;
    public final AppDetailsActivity activity;

    public AppInstallRunnable(AppDetailsActivity appDetailsActivity, int i) {
        this.action = i;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void run() {
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = AppDetailsActivity.defaultIndex;
                appDetailsActivity.updateActionButton();
                Toast.makeText(appDetailsActivity, "App installed successfully", 0).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Toast.makeText(appDetailsActivity, "App installed", 0).show();
                int i2 = AppDetailsActivity.defaultIndex;
                // The default action also recreates the activity, so the whole screen reloads with
                // the new install state.
                appDetailsActivity.updateActionButton();
                appDetailsActivity.recreate();
                return;
        }
    }
}
