/*
 * Gives typed access to an app card's views. inflate builds the layout unattached, adds it to the
 * parent only when asked, and passes it to bind. bind looks up every required child by id, in a
 * fixed order, and wraps the root and the kept views in the holder. The first lookup that finds
 * nothing makes bind throw a NullPointerException with that id's resource name.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_app_card, as the view binding generator writes it.
 */
public final class AppCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Bound from R.id.item_title, not from an id named after the category.
     */
    @NonNull
    public final TextView category;
    /**
     * Bound from R.id.app_name.
     */
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView rating;
    @NonNull
    public final ImageView logo;

    public AppCardBinding(@NonNull LinearLayout root, @NonNull TextView category, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView image, @NonNull TextView rating, @NonNull ImageView logo) {
        this.root = root;
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.rating = rating;
        this.logo = logo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; addView then needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_app_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id first, so after a break, id names the missing view.
        missingId: {
      id = R.id.item_title;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      id = R.id.app_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.app_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // The card view and the action button must also be present for bind to succeed, although the
      // binding exposes no field for them; removing either from the layout makes bind throw.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.app_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.rating_value;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      id = R.id.app_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppCardBinding((LinearLayout) rootView, category, title, subtitle, image, rating, logo);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
