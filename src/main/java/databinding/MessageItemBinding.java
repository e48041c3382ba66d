/*
 * Binds the three text views of the item_notification layout, whose root is a LinearLayout.
 * inflate builds the layout, and bind looks up item_title, app_name and app_info in that order,
 * throwing on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_notification, as the view binding generator writes it.
 */
public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView app_title;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView app_info;

    public MessageItemBinding(@NonNull LinearLayout root, @NonNull TextView app_title, @NonNull TextView description, @NonNull TextView app_info) {
        this.root = root;
        this.app_title = app_title;
        this.description = description;
        this.app_info = app_info;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout parameters here. addView does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
      // Fields are matched to ids as written here: app_title reads item_title and description
      // reads app_name.
      id = R.id.item_title;
      TextView app_title = ViewBindings.findChildViewById(rootView, id);
      if (app_title == null) {
        break missingId;
      }
      id = R.id.app_name;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.app_info;
      TextView app_info = ViewBindings.findChildViewById(rootView, id);
      if (app_info == null) {
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new MessageItemBinding((LinearLayout) rootView, app_title, description, app_info);
        }
        // id still holds the first id that was not found, and its full resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
