package dashboard;

import android.content.Intent;
import android.view.View;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity;

/**
 * The dashboard toolbar's buttons: kind 0 opens the profile tab, 2 goes back, 3 opens the
 * notification list.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final int kind;

    public ToolbarClickListener(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 and any other unlisted kind fall through to the default and open the notification
        // list, not only kind 3.
        switch (this.kind) {
            case 0:
                // Selecting the bottom item navigates too, so the tab and the screen agree.
                this.activity.binding.bottomNav.setSelectedItemId(R.id.navigation_settings);
                break;
            case 2:
                this.activity.onBackPressed();
                break;
            default:
                // Started from the activity itself, so no NEW_TASK flag is needed.
                this.activity.startActivity(new Intent(this.activity, NotificationListActivity.class));
                break;
        }
    }
}
