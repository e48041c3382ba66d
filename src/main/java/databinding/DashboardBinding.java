/*
 * Holds the root, bottom navigation and nested toolbar binding of the view tree inflated from
 * R.layout.activity_dashboard. inflate builds the tree and calls bind, and bind resolves
 * R.id.nav_view and then R.id.dashboard_toolbar. It throws NullPointerException naming whichever
 * of the two it finds missing first. The toolbar type comes from the toolbar package, not the
 * widgets package used by the other bindings here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import toolbar.ToolbarBinding;

/**
 * View binding of R.layout.activity_dashboard (DashboardActivity), as the view binding generator writes it.
 */
public final class DashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores the three references without checking them. bind calls this only after both lookups
   * succeed.
   */
  public DashboardBinding(@NonNull RelativeLayout root,
      @NonNull BottomNavigationView bottomNav,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.bottomNav = bottomNav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id holding the id just searched. If both views are absent,
    // only nav_view is reported, because it is checked first.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.dashboard_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DashboardBinding((RelativeLayout) rootView, bottomNav, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
