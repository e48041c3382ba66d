/*
 * Holds typed references to the five child views of the reset-password layout and to its
 * RelativeLayout root. Callers either go through inflate(), which inflates detached, attaches by
 * hand if asked and then calls bind(), or pass an already inflated view straight to bind(). bind()
 * looks up each child by id in a fixed order and throws on the first one it cannot find, so a
 * constructed binding never holds a null view.
 */
package resetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.activity_reset_password (ResetPasswordActivity), as the view binding generator writes it.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button button;

  @NonNull
  public final Toolbar toolbar;

  public ResetPasswordBinding(@NonNull RelativeLayout root,
      @NonNull EditText confirmPasswordInput,
      @NonNull EditText passwordInput,
      @NonNull ProgressBar progress,
      @NonNull Button button,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned view is the layout root
    // itself, which bind() casts to RelativeLayout. Attaching happens by hand afterwards; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break out of this block, id names the
    // first view not found. For example, a layout lacking submit_button breaks with id =
    // R.id.submit_button, and the exception message carries that resource name.
    missingId: {
      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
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

      id = R.id.submit_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ResetPasswordBinding((RelativeLayout) rootView, confirmPasswordInput, passwordInput, progress, button, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
