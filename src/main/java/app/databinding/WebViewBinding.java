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
 * dialogAction asks to log out; preferenceSwitch turns notifications on or off.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView appSettingsAction;

  @NonNull
  public final TextView dialogAction;

  @NonNull
  public final SwitchCompat preferenceSwitch;

  @NonNull
  public final TextView shareAction;

  public WebViewBinding(@NonNull LinearLayout root,
      @NonNull TextView appSettingsAction,
      @NonNull TextView dialogAction,
      @NonNull SwitchCompat preferenceSwitch,
      @NonNull TextView shareAction) {
    this.root = root;
    this.appSettingsAction = appSettingsAction;
    this.dialogAction = dialogAction;
    this.preferenceSwitch = preferenceSwitch;
    this.shareAction = shareAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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
      TextView dialogAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogAction == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat preferenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSwitch == null) {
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

      return new WebViewBinding((LinearLayout) rootView, appSettingsAction, dialogAction, preferenceSwitch, shareAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
