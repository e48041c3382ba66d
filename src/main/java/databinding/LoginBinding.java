/*
 * Holds direct references to the views of the activity_login layout so callers need no
 * findViewById calls. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and fails on the first one that is absent.
 * Eight views are kept as final fields, set once in the constructor; two more ids are checked only
 * for presence.
 */
package databinding;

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
 * View binding of R.layout.activity_login (LoginActivity), as the view binding generator writes it.
 * signUpLink opens sign-up, forgotPasswordLink the forgotten password screen, buttonLayout the KingsChat sign-in.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView signUpLink;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ProgressBar progress;

  public LoginBinding(@NonNull RelativeLayout root,
      @NonNull TextView signUpLink,
      @NonNull EditText emailInput,
      @NonNull TextView forgotPasswordLink,
      @NonNull RelativeLayout buttonLayout,
      @NonNull Button button,
      @NonNull EditText passwordInput,
      @NonNull ProgressBar progress) {
    this.root = root;
    this.signUpLink = signUpLink;
    this.emailInput = emailInput;
    this.forgotPasswordLink = forgotPasswordLink;
    this.buttonLayout = buttonLayout;
    this.button = button;
    this.passwordInput = passwordInput;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from the
    // parent, while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block reports exactly that view. When several are absent, the lookup order
    // decides which one is named.
    missingId: {
      // login_title must exist for binding to succeed, though it is not stored in the binding.
      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.signup_link;
      TextView signUpLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      // The KingsChat layout is found under kingschat_button and stored as buttonLayout.
      id = R.id.kingschat_button;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Like login_title, form_layout only has to exist.
      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new LoginBinding((RelativeLayout) rootView, signUpLink, emailInput, forgotPasswordLink, buttonLayout, button, passwordInput, progress);
    }
    // getResourceName gives the full "package:id/entry" name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
