package scrolling;

import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity;

/**
 * Pages a list once it cannot scroll further down. Kind 3: the my-apps list, when the last page
 * said that more remain (isSelectionMode); the flag is cleared until that page's result sets it
 * again, so one page is asked for once. Kind 4: the notification list, unless a page is in flight
 * or the last one came (hasLoaded).
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public RecyclerScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) is false only at the bottom. Every scroll event there reaches the
        // checks below.
        if (recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (this.kind) {
            case 3: {
                MyAppsFragment fragment = (MyAppsFragment) this.target;
                if (fragment.isSelectionMode) {
                    // Cleared before asking, so further events at the bottom request nothing until
                    // that page's result sets the flag again.
                    fragment.isSelectionMode = false;
                    fragment.getViewModel().loadApps(fragment.requireContext());
                }
                break;
            }
            // Every kind other than 3 lands here, so target must be a NotificationListActivity or
            // the cast throws.
            default: {
                NotificationListActivity activity = (NotificationListActivity) this.target;
                // Once hasLoaded is true, scrolling to the bottom asks for nothing more.
                if (!activity.hasLoaded) {
                    activity.getViewModel().loadNotifications(activity);
                }
                break;
            }
        }
    }
}
