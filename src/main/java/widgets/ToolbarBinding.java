/*
 * Gives typed access to the detail screen's toolbar: a back button, a title and a menu button.
 * inflate builds the layout unattached, adds it to the parent only when asked, and hands it to
 * bind. bind finds the three children by id and throws a NullPointerException naming the first one
 * that is missing. Its simple name matches toolbar.ToolbarBinding, which binds another layout, so
 * the import decides which layout a caller gets.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.layout_detail_toolbar, as the view binding generator writes it.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView menuButton;

    public ToolbarBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton, @NonNull TextView titleView, @NonNull ImageView menuButton) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only lends layout params; addView then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_detail_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before looking up, so after a break, id names the missing view.
        missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToolbarBinding((RelativeLayout) rootView, backButton, titleView, menuButton);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
