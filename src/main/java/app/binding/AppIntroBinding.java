/*
 * Holds the views of the app intro layout and builds itself by inflating or binding that layout,
 * failing fast with the id of the first required view it can't find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.activity_app_intro (AppIntroActivity), as the view binding generator writes it.
 * progressView is the page timer of the auto-advance, progress the spinner of the KingsChat sign-in.
 */
public final class AppIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Takes views that are already found; bind is the path that checks them against the layout.
   */
  public AppIntroBinding(@NonNull RelativeLayout root,
      @NonNull Button loginButton,
      @NonNull ViewPager2 pagerView,
      @NonNull ProgressBar progress,
      @NonNull ProgressBar progressView) {
    this.root = root;
    this.loginButton = loginButton;
    this.pagerView = pagerView;
    this.progress = progress;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so bind always gets the
    // layout's own root rather than the parent. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so a failed lookup breaks out with id naming
    // the missing view. When several views are absent, the first one in this order is reported.
    missingId: {
      id = R.id.login_button;
      // findChildViewById searches the root's descendants, not the root itself.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AppIntroBinding((RelativeLayout) rootView, loginButton, pagerView, progress, progressView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
