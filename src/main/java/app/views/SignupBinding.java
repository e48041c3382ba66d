/*
 * Binds the sign-up screen's views. inflate builds the layout and hands its root to bind, which
 * looks up each required child by id and fills a new binding. The lookups stop at the first child
 * that is absent, and the resource name of that id goes into a NullPointerException.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.activity_signup (SignupActivity).
 * Its fields are not final: SignupActivity creates the binding empty and fills them itself.
 */
public final class SignupBinding implements ViewBinding {
  /**
   * Returned by getRoot, and null until bind or the screen assigns it.
   */
  @NonNull
  public RelativeLayout root;

  /**
   * The view with id signup_button.
   */
  @NonNull
  public Button submitButton;

  /**
   * The view with id email_input.
   */
  @NonNull
  public EditText firstField;

  /**
   * The view with id login_link.
   */
  @NonNull
  public TextView linkView;

  /**
   * The view with id name_input.
   */
  @NonNull
  public EditText secondField;

  /**
   * The view with id password_input.
   */
  @NonNull
  public EditText thirdField;

  @NonNull
  public ProgressBar progress;

  /** The screen fills the fields itself after inflating the layout (see its onCreate). */
  public SignupBinding() {
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent still supplies
    // layout params and addView attaches afterwards. Asking to attach with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its search, so when a break leaves the block, id still names the
    // view that was not found.
    missingId: {
      id = R.id.signup_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.login_link;
      TextView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText thirdField = ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      SignupBinding binding = new SignupBinding();
      // The cast assumes the layout's root is a RelativeLayout, and any other root type throws
      // ClassCastException.
      binding.root = (RelativeLayout) rootView;
      binding.submitButton = submitButton;
      binding.firstField = firstField;
      binding.linkView = linkView;
      binding.secondField = secondField;
      binding.thirdField = thirdField;
      binding.progress = progress;
      return binding;
    }
    // Example: if login_link is absent, getResourceName gives its full package:id/login_link form,
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
