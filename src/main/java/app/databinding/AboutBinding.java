/*
 * Keeps the about screen's version text and its country and name inputs, found by id in
 * fragment_about. bind checks each required view in turn and throws naming the first one that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.fragment_about (AboutFragment), as the view binding generator writes it.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Bound from app_version.
   */
  @NonNull
  public final TextView versionText;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText nameInput;

  public AboutBinding(@NonNull RelativeLayout root,
      @NonNull TextView versionText,
      @NonNull EditText countryInput,
      @NonNull EditText nameInput) {
    this.root = root;
    this.versionText = versionText;
    this.countryInput = countryInput;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root. When attachToParent is true the
    // view is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so the throw below can name whichever view came back null. The
    // order here decides which view is named when several are absent.
    missingId: {
      id = R.id.app_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.country_input;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // password_input must be in the layout for bind to succeed.
      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or the cast throws.
      return new AboutBinding((RelativeLayout) rootView, versionText, countryInput, nameInput);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
