/*
 * Holds the views of the profile editing screen: version text, name and country inputs, progress
 * bar, save button, toolbar, and the profile image with its container. Its fields are assigned
 * after construction, either by bind or by a caller using the empty constructor. bind checks ten
 * child ids and then fills a new instance. Until assigned, each field is null despite its @NonNull
 * mark, so nothing may read the binding before it is filled.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.activity_edit_profile (EditProfileActivity).
 * Its fields are not final: EditProfileActivity creates the binding empty and fills them itself.
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * getRoot returns this field as it stands, so it gives null if called before root is assigned.
   */
  @NonNull
  public RelativeLayout root;

  /**
   * versionText comes from app_version, country from country_input, name from name_input,
   * imageContainer from user_image_layout and profileImage from user_image.
   */
  @NonNull
  public TextView versionText;

  @NonNull
  public EditText country;

  @NonNull
  public EditText name;

  @NonNull
  public ProgressBar progressBar;

  @NonNull
  public Button saveButton;

  @NonNull
  public Toolbar toolbar;

  /**
   * bind requires both this container and profileImage, each found by its own id.
   */
  @NonNull
  public RelativeLayout imageContainer;

  @NonNull
  public ImageView profileImage;

  /** The screen fills the fields itself after inflating the layout (see its onCreate). */
  public EditProfileBinding() {
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so bind receives this screen's root rather than parent. When a
    // parent is given, the root still gets layout parameters built for it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits at the first failed lookup, leaving id set to that lookup's id for the
    // message below. No binding object exists yet at that point, so a failed bind leaves nothing
    // half filled.
    missingId: {
      id = R.id.app_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.country_input;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.edit_profile_form;
      LinearLayout editProfileForm = ViewBindings.findChildViewById(rootView, id);
      if (editProfileForm == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The binding is created only after all ten lookups succeed, and is then filled field by
      // field. The cast throws ClassCastException if the root is not a RelativeLayout.
      EditProfileBinding binding = new EditProfileBinding();
      binding.root = (RelativeLayout) rootView;
      binding.versionText = versionText;
      binding.country = country;
      binding.name = name;
      binding.progressBar = progressBar;
      binding.saveButton = saveButton;
      binding.toolbar = toolbar;
      binding.imageContainer = imageContainer;
      binding.profileImage = profileImage;
      return binding;
    }
    // The message ends in the missing view's package:type/entry name, for example id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
