/*
 * Holds the views of one app tile: category, logo, name, rating text and size text. The shorter
 * inflate overloads all delegate to the three-argument one, which builds the tile and hands its
 * root to bind. bind checks ten child ids in order and throws, naming the first missing one.
 * Otherwise it returns a binding with its six fields set.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_home_app, as the view binding generator writes it.
 */
public final class AppItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The field names differ from the ids: categoryView comes from app_tag, logoView from
     * app_icon, ratingView from rating_text and sizeView from app_info.
     */
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final TextView sizeView;

    public AppItemBinding(@NonNull LinearLayout root, @NonNull TextView categoryView, @NonNull ImageView logoView, @NonNull TextView nameView, @NonNull TextView ratingView, @NonNull TextView sizeView) {
        this.root = root;
        this.categoryView = categoryView;
        this.logoView = logoView;
        this.nameView = nameView;
        this.ratingView = ratingView;
        this.sizeView = sizeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same as the three-argument form with attachToParent false. The parent only supplies layout
     * parameters, and the caller adds the tile itself.
     */
    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so bind always gets the tile's own root.
        // Attaching through the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_home_app, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup must succeed, including those whose views are not stored in a field. id is
        // set before each one, so the throw below names the failed id.
        missingId: {
      id = R.id.app_tag;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }
      id = R.id.app_icon;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = R.id.app_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.action_button;
      RelativeLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.age_rating_icon;
      ImageView ageRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingIcon == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.rating_text;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      id = R.id.app_info;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }
      // Reached only with all ten views found. The cast throws ClassCastException if the tile root
      // is not a LinearLayout.
      return new AppItemBinding((LinearLayout) rootView, categoryView, logoView, nameView, ratingView, sizeView);
        }
        // The resource name has package:type/entry form, so the message ends in, for example,
        // id/rating_text when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
