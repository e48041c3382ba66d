/*
 * Holds the views of the four-digit code entry screen and builds them from its layout. inflate
 * creates the layout's view tree without attaching it, optionally adds it to a parent, and hands
 * the root to bind. bind finds each required child by id and returns a binding whose fields stay
 * fixed for its life. If any required child is absent, bind throws rather than returning a partly
 * filled binding.
 */
package authbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * View binding of R.layout.activity_verify_otp (VerifyOtpActivity), as the view binding generator writes it.
 * The root view carries the id root_layout, hence rootLayout beside root.
 */
public final class VerifyOtpBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it and rootLayout with the same view, so either
   * reference reaches the screen's top container.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The four digit boxes are separate fields, numbered 1 to 4, each found by its own id. The
   * binding offers no combined value, so code that reads the entered code joins them in that
   * order.
   */
  @NonNull
  public final EditText otpDigit1;

  @NonNull
  public final EditText otpDigit2;

  @NonNull
  public final EditText otpDigit3;

  @NonNull
  public final EditText otpDigit4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given without checking them. bind passes them only after each lookup has
   * returned a view.
   */
  public VerifyOtpBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout,
      @NonNull EditText otpDigit1,
      @NonNull EditText otpDigit2,
      @NonNull EditText otpDigit3,
      @NonNull EditText otpDigit4,
      @NonNull ProgressBar progressBar,
      @NonNull TextView resendText,
      @NonNull Button submitButton,
      @NonNull TextView timerText,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.progressBar = progressBar;
    this.resendText = resendText;
    this.submitButton = submitButton;
    this.timerText = timerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout parameters of the root are not resolved against
    // any container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. Passing the parent only lets it build layout parameters
    // for the root. Attachment is done by hand below, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id always holds
    // the id of the lookup being tried, so that path knows which view was missing.
    missingId: {
      id = R.id.otp_digit_1;
      // findChildViewById searches the children of rootView, not rootView itself, which is why the
      // root container is never looked up by id.
      EditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }

      id = R.id.otp_digit_2;
      EditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }

      id = R.id.otp_digit_3;
      EditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }

      id = R.id.otp_digit_4;
      EditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded. The casts throw ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new VerifyOtpBinding((RelativeLayout) rootView, (RelativeLayout) rootView, otpDigit1, otpDigit2, otpDigit3, otpDigit4, progressBar, resendText, submitButton, timerText, toolbar);
    }
    // getResourceName gives the full package:type/entry name. For a missing timer view, for
    // example, the message ends in id/timer_text, which names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
