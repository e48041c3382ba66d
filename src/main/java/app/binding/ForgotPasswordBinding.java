/*
 * Finds the forgot-password layout's four required views by id and keeps them as fields. Both
 * inflate overloads go through bind, which throws naming the first view it can't find.
 */
package app.binding;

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
 * View binding of R.layout.activity_forgot_password (ForgotPasswordActivity), as the view binding generator writes it.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound from submit_button; progress above is bound from progress_bar.
   */
  @NonNull
  public final Button button;

  /**
   * The AppCompat Toolbar class, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  public ForgotPasswordBinding(@NonNull RelativeLayout root,
      @NonNull EditText emailInput,
      @NonNull ProgressBar progress,
      @NonNull Button button,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.emailInput = emailInput;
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
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the inflated root. Adding it to parent
    // afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. For example, a layout without submit_button reports submit_button, even if toolbar is
    // missing too.
    missingId: {
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ForgotPasswordBinding((RelativeLayout) rootView, emailInput, progress, button, toolbar);
    }
    // getResourceName gives the id's full resource name, which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
