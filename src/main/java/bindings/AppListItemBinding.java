/*
 * Holds the views of one app list row: description, icon, name, install button, rating bar and
 * rating text, and info text. inflate builds the row without attaching it unless asked. bind then
 * checks nine child ids in a fixed order. A miss throws with that id's resource name, and success
 * returns a binding whose fields are fixed.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_app, as the view binding generator writes it.
 */
public final class AppListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The fields keep underscore names. app_install_button is found by action_button,
     * app_rating_bar by rating_bar and app_rating_text by rating_text, so search the layout by
     * those ids.
     */
    @NonNull
    public final TextView app_description;
    @NonNull
    public final ImageView app_icon;
    @NonNull
    public final TextView app_name;
    @NonNull
    public final Button app_install_button;
    @NonNull
    public final RatingBar app_rating_bar;
    @NonNull
    public final TextView app_rating_text;
    @NonNull
    public final TextView app_info;

    /**
     * Stores the views without checks. bind passes them only after each one was found.
     */
    public AppListItemBinding(@NonNull LinearLayout root, @NonNull TextView app_description, @NonNull ImageView app_icon, @NonNull TextView app_name, @NonNull Button app_install_button, @NonNull RatingBar app_rating_bar, @NonNull TextView app_rating_text, @NonNull TextView app_info) {
        this.root = root;
        this.app_description = app_description;
        this.app_icon = app_icon;
        this.app_name = app_name;
        this.app_install_button = app_install_button;
        this.app_rating_bar = app_rating_bar;
        this.app_rating_text = app_rating_text;
        this.app_info = app_info;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML layout parameters of the row root are not applied until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater so the returned view is the row root, which bind
        // needs to search.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
      id = R.id.app_description;
      TextView app_description = ViewBindings.findChildViewById(rootView, id);
      if (app_description == null) {
        break missingId;
      }
      id = R.id.app_icon;
      ImageView app_icon = ViewBindings.findChildViewById(rootView, id);
      if (app_icon == null) {
        break missingId;
      }
      id = R.id.app_name;
      TextView app_name = ViewBindings.findChildViewById(rootView, id);
      if (app_name == null) {
        break missingId;
      }
      id = R.id.action_button;
      // This view is typed as Button. If the layout's action_button is not a Button, assigning the
      // generic lookup result throws ClassCastException.
      Button app_install_button = ViewBindings.findChildViewById(rootView, id);
      if (app_install_button == null) {
        break missingId;
      }
      id = R.id.age_rating_icon;
      ImageView ageRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingIcon == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      RatingBar app_rating_bar = ViewBindings.findChildViewById(rootView, id);
      if (app_rating_bar == null) {
        break missingId;
      }
      id = R.id.rating_text;
      TextView app_rating_text = ViewBindings.findChildViewById(rootView, id);
      if (app_rating_text == null) {
        break missingId;
      }
      id = R.id.separator_view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.app_info;
      TextView app_info = ViewBindings.findChildViewById(rootView, id);
      if (app_info == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new AppListItemBinding((LinearLayout) rootView, app_description, app_icon, app_name, app_install_button, app_rating_bar, app_rating_text, app_info);
        }
        // Turns the numeric id into its package:type/entry name. For example, a missing
        // separator_view yields a message ending in id/separator_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
