/*
 * Ties the settings screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_settings and hands the root to bind. bind looks up each required child by id,
 * then either returns a binding holding the root and four of those children or throws, naming the
 * first id it could not find. Use bind alone for a view that was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.fragment_settings (SettingsFragment), as the view binding generator writes it.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView appSettingsAction;

  @NonNull
  public final TextView logoutAction;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView shareAction;

  public SettingsBinding(@NonNull LinearLayout root,
      @NonNull TextView appSettingsAction,
      @NonNull TextView logoutAction,
      @NonNull SwitchCompat notificationSwitch,
      @NonNull TextView shareAction) {
    this.root = root;
    this.appSettingsAction = appSettingsAction;
    this.logoutAction = logoutAction;
    this.notificationSwitch = notificationSwitch;
    this.shareAction = shareAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent supply layout parameters without
    // adding the view yet. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so the first missing view breaks out of
    // this block with id still naming it. For example, if logout_text is absent, the message names
    // that id and the later lookups are skipped. account_row and notification_text must exist but
    // are not kept in the binding.
    missingId: {
      id = R.id.account_row;
      TextView accountRow = ViewBindings.findChildViewById(rootView, id);
      if (accountRow == null) {
        break missingId;
      }

      id = R.id.app_settings_text;
      TextView appSettingsAction = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsAction == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutAction = ViewBindings.findChildViewById(rootView, id);
      if (logoutAction == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, appSettingsAction, logoutAction, notificationSwitch, shareAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
