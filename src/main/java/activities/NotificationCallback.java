/*
 * Reacts to NotificationListActivity's LiveData updates. Kind 1 swaps in the full notification
 * list. Any other kind reads a NotificationsModel and, depending on its status, sets the progress
 * bar, the adapter's loading row, the empty text or an error snackbar, or sends the user to login.
 * Every path except the login one, and the first-page loading case that only shows the progress
 * bar, ends in adapter.refresh(), so the list is redrawn with the items and loading flag the
 * activity now holds.
 */
package activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity;
import app.listing.AppListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import state.NotificationsModel;

// Observers of NotificationListActivity: kind 0 takes the load state, kind 1 the notifications.
public final class NotificationCallback extends Lambda implements Function1 {
    public final NotificationListActivity activity;
    public final int kind;

    public NotificationCallback(NotificationListActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NotificationListActivity activity = this.activity;
        AppListAdapter adapter = activity.notificationAdapter;
        if (this.kind == 1) {
            adapter.items = (List) value;
            // pageCount is set to the number of items shown, not to a number of pages.
            activity.pageCount = adapter.items.size();
            adapter.refresh();
            return Unit.INSTANCE;
        }
        NotificationsModel model = (NotificationsModel) value;
        // notifications_empty must be in the activity's layout, because the success branch calls
        // setVisibility on it without a null check.
        View empty = activity.findViewById(R.id.notifications_empty);
        // The branch is chosen by the enum constant's declaration position, so reordering
        // ResultStatus changes which branch runs.
        switch (model.status.ordinal()) {
            case 0:
                // The last page ends paging; a page that brings nothing at all shows the empty text.
                activity.binding.progressBar.setVisibility(View.GONE);
                adapter.isLoading = false;
                // With hasMore true, hasLoaded becomes false and the next page may be requested;
                // with hasMore false it becomes true.
                activity.hasLoaded = !model.hasMore;
                empty.setVisibility(model.items.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.refresh();
                break;
            case 1:
                activity.binding.progressBar.setVisibility(View.GONE);
                adapter.isLoading = false;
                adapter.refresh();
                String message = model.message;
                // A null or empty message falls back to the generic error string. The binding's
                // root must be a LinearLayout, or the cast throws.
                Snackbar.make((LinearLayout) activity.binding.root, message == null || message.isEmpty() ? activity.getString(R.string.error_message) : message, Snackbar.LENGTH_LONG).show();
                break;
            case 2:
                // No other page is asked for while this one is in flight. The first page shows the
                // progress bar; later pages a loading row under the list.
                activity.hasLoaded = true;
                if (model.items.isEmpty()) {
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    adapter.isLoading = true;
                    adapter.refresh();
                }
                break;
            // Any ordinal past 2 opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
            // LoginActivity in the task comes forward with the activities above it closed; this
            // screen then finishes.
            default:
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
