/*
 * Binds the notification-list screen: inflate creates its layout and passes the root to bind,
 * which looks up the back button, progress bar, list and title in that order. It either returns
 * them together in one binding or throws naming the first one absent. Callers keep the binding and
 * reach the views through its fields or getRoot.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.activity_notification_list, as the view binding generator writes it.
 */
public final class NotificationListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;

    public NotificationListBinding(@NonNull LinearLayout root, @NonNull ImageView backView, @NonNull ProgressBar progressBar, @NonNull RecyclerView listView, @NonNull TextView titleView) {
        this.root = root;
        this.backView = backView;
        this.progressBar = progressBar;
        this.listView = listView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is done by hand
        // afterwards so the returned binding wraps the screen root. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks run back, progress, list, title, and id is set before each lookup so that after a
        // break it names the view that was missing. For example, when only the list is absent the
        // message names recycler_view and the title is never searched.
        missingId: {
      id = R.id.notifications_back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new NotificationListBinding((LinearLayout) rootView, backView, progressBar, listView, titleView);
        }
        // getResourceName gives the id's full package:type/name form, which becomes the end of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
