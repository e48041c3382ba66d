package handlers;

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;

/**
 * Runs on the main thread when the store's own update has been downloaded (kind 17): the progress
 * dialog is closed, the installer takes over.
 */
public final class StatusRunnable implements Runnable {
    public final int kind;
    public final DashboardActivity activity;

    public StatusRunnable(int kind, DashboardActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The dialog may never have been shown or may already be gone.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
