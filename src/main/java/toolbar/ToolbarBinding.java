/*
 * Gives typed access to the dashboard toolbar's views. inflate builds the layout unattached, adds
 * the root to the parent only when asked, and hands it to bind. bind looks up each required child
 * by id and stores the children with the root. If any child is missing, bind throws a
 * NullPointerException naming that view's resource, so the ids in the layout and in bind must stay
 * in step.
 */
package toolbar;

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
 * View binding of R.layout.layout_toolbar, the dashboard toolbar, as the view binding generator writes it.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView notiButton;

  @NonNull
  public final ImageView profileButton;

  public ToolbarBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backButton,
      @NonNull TextView badgeView,
      @NonNull TextView label,
      @NonNull ImageView notiButton,
      @NonNull ImageView profileButton) {
    this.root = root;
    this.backButton = backButton;
    this.badgeView = badgeView;
    this.label = label;
    this.notiButton = notiButton;
    this.profileButton = profileButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own XML layout params are not generated until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, so the parent only lends layout params; addView then adds
    // the root, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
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
    // Each step records its id before the lookup, so after a break out of this block, id still
    // holds the view that was not found.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.badge_view;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.noti_button;
      ImageView notiButton = ViewBindings.findChildViewById(rootView, id);
      if (notiButton == null) {
        break missingId;
      }

      id = R.id.profile_button;
      ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class fails this cast with
      // ClassCastException.
      return new ToolbarBinding((RelativeLayout) rootView, backButton, badgeView, label, notiButton, profileButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
