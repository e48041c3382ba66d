/*
 * Binds the fragment_profile layout: inflate builds it, and bind looks up eighteen child ids in a
 * fixed order, stopping with a NullPointerException at the first one that is absent. Fourteen of
 * those views are kept as final fields together with the RelativeLayout root.
 * profile_header_image, notification_row, terms_text and terms_label only have to be present.
 * Callers reach the views through the fields, which are set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.fragment_profile (ProfileFragment), as the view binding generator writes it.
 * appSettingsText is the "Edit Profile" link; countryView shows the country under the name.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout aboutRow;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView appSettingsText;

  @NonNull
  public final LinearLayout accountRow;

  @NonNull
  public final LinearLayout feedbackRow;

  @NonNull
  public final LinearLayout logoutRow;

  @NonNull
  public final LinearLayout privacyRow;

  /**
   * The switch itself is stored, while its notification_row container is only checked for
   * presence.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout shareRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout termsRow;

  /**
   * Takes views in the same order bind passes them. Swapping two LinearLayout arguments would
   * still compile and would silently mix up the rows.
   */
  public ProfileFragmentBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout aboutRow,
      @NonNull TextView countryView,
      @NonNull ImageView avatarView,
      @NonNull TextView nameView,
      @NonNull TextView versionText,
      @NonNull TextView appSettingsText,
      @NonNull LinearLayout accountRow,
      @NonNull LinearLayout feedbackRow,
      @NonNull LinearLayout logoutRow,
      @NonNull LinearLayout privacyRow,
      @NonNull SwitchCompat notificationSwitch,
      @NonNull LinearLayout shareRow,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout termsRow) {
    this.root = root;
    this.aboutRow = aboutRow;
    this.countryView = countryView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.versionText = versionText;
    this.appSettingsText = appSettingsText;
    this.accountRow = accountRow;
    this.feedbackRow = feedbackRow;
    this.logoutRow = logoutRow;
    this.privacyRow = privacyRow;
    this.notificationSwitch = notificationSwitch;
    this.shareRow = shareRow;
    this.progressBar = progressBar;
    this.termsRow = termsRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves its id in id and jumps past the return, so the error names the first
    // absent view in lookup order. For example, with both share_row and terms_row absent,
    // share_row is reported.
    missingId: {
      id = R.id.about_row;
      LinearLayout aboutRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRow == null) {
        break missingId;
      }

      // countryView is read from the profile_email id.
      id = R.id.profile_email;
      TextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // nameView is read from app_name and, above, avatarView from app_icon.
      id = R.id.app_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // appSettingsText is read from edit_profile.
      id = R.id.edit_profile;
      TextView appSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsText == null) {
        break missingId;
      }

      id = R.id.account_row;
      LinearLayout accountRow = ViewBindings.findChildViewById(rootView, id);
      if (accountRow == null) {
        break missingId;
      }

      // Needed for binding to succeed but not kept in a field.
      id = R.id.profile_header_image;
      ImageView profileHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderImage == null) {
        break missingId;
      }

      id = R.id.feedback_row;
      LinearLayout feedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRow == null) {
        break missingId;
      }

      id = R.id.logout_row;
      LinearLayout logoutRow = ViewBindings.findChildViewById(rootView, id);
      if (logoutRow == null) {
        break missingId;
      }

      id = R.id.privacy_row;
      LinearLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.notification_row;
      LinearLayout notificationRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationRow == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.share_row;
      LinearLayout shareRow = ViewBindings.findChildViewById(rootView, id);
      if (shareRow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_row;
      LinearLayout termsRow = ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }

      // terms_text and terms_label are both only checked for presence.
      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.terms_label;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ProfileFragmentBinding((RelativeLayout) rootView, aboutRow, countryView, avatarView, nameView, versionText, appSettingsText, accountRow, feedbackRow, logoutRow, privacyRow, notificationSwitch, shareRow, progressBar, termsRow);
    }
    // Reports the full resource name of the absent view, in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
