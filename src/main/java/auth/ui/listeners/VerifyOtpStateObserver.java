/*
 * Reacts to Resource updates for the OTP screen, with one instance per stream, chosen by the index
 * given at construction. Both branches switch on the status ordinal. Ordinal 2 shows the progress
 * bar, ordinal 1 hides it and shows the message in a snackbar, and ordinal 0 hides it and
 * completes the flow. For index 0, ordinal 0 opens OtpDialogFragment with the token rebuilt from
 * the four boxes; for any other index, it starts a new resend countdown and shows the message. The
 * activity's binding must be set whenever a handled status arrives.
 */
package auth.ui.listeners;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity;

import authbinding.VerifyOtpBinding;
import dialog.OtpDialogFragment;
import result.Resource;
import status.ResultStatus;

public final class VerifyOtpStateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * 0 selects the branch that opens the OTP dialog on ordinal 0, and any other value selects the
   * resend branch.
   */
  public final int index;
  public final VerifyOtpActivity activity;

  public VerifyOtpStateObserver(VerifyOtpActivity verifyOtpActivity, int index) {
    super(1);
    this.index = index;
    this.activity = verifyOtpActivity;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.index) {
      case 0:
        Resource resource = (Resource) value;
        // The case is picked by position in ResultStatus, so reordering that enum would change
        // which case runs.
        int ordinal = resource.status.ordinal();
        VerifyOtpActivity verifyOtpActivity = this.activity;
        if (ordinal == 0) {
          VerifyOtpBinding verifyOtpBinding = verifyOtpActivity.binding;
          if (verifyOtpBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String digit1 = verifyOtpBinding.otpDigit1.getText().toString();
          VerifyOtpBinding verifyOtpBinding2 = verifyOtpActivity.binding;
          if (verifyOtpBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String digit2 = verifyOtpBinding2.otpDigit2.getText().toString();
          VerifyOtpBinding verifyOtpBinding3 = verifyOtpActivity.binding;
          if (verifyOtpBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String digit3 = verifyOtpBinding3.otpDigit3.getText().toString();
          VerifyOtpBinding verifyOtpBinding4 = verifyOtpActivity.binding;
          if (verifyOtpBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The token is rebuilt from what the boxes hold when the result arrives; for example,
          // "1", "2", "3" and "4" give "1234". Unlike the verify click, this step does not check
          // lengths.
          String token = digit1 + digit2 + digit3 + verifyOtpBinding4.otpDigit4.getText().toString();
          VerifyOtpBinding verifyOtpBinding5 = verifyOtpActivity.binding;
          if (verifyOtpBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          verifyOtpBinding5.progressBar.setVisibility(View.GONE);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
          // The token reaches the dialog under the "token" argument key, and the dialog is shown
          // with the tag "CustomDialog".
          OtpDialogFragment otpDialogFragment = new OtpDialogFragment();
          Bundle bundle = new Bundle();
          bundle.putString("token", token);
          otpDialogFragment.setArguments(bundle);
          otpDialogFragment.show(verifyOtpActivity.getSupportFragmentManager(), "CustomDialog");
        } else if (ordinal == 1) {
          VerifyOtpBinding verifyOtpBinding6 = verifyOtpActivity.binding;
          if (verifyOtpBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          verifyOtpBinding6.progressBar.setVisibility(View.GONE);
          VerifyOtpBinding verifyOtpBinding7 = verifyOtpActivity.binding;
          if (verifyOtpBinding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The snackbar shows resource.message, so its text is whatever was posted with the
          // Resource.
          Snackbar.make(verifyOtpBinding7.rootLayout, resource.message, Snackbar.LENGTH_LONG).show();
        } else if (ordinal == 2) {
          VerifyOtpBinding verifyOtpBinding8 = verifyOtpActivity.binding;
          if (verifyOtpBinding8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          verifyOtpBinding8.progressBar.setVisibility(View.VISIBLE);
        }
        return kotlin.Unit.INSTANCE;
      // Status and message are read once up front because the cases below use them.
      default:
        Resource resource2 = (Resource) value;
        ResultStatus resultStatus = resource2.status;
        String message = resource2.message;
        int ordinal2 = resultStatus.ordinal();
        VerifyOtpActivity verifyOtpActivity2 = this.activity;
        // Ordinal 0 is handled in the final else, ordinal 1 in the inner else and ordinal 2 in the
        // innermost if.
        if (ordinal2 != 0) {
          if (ordinal2 != 1) {
            if (ordinal2 == 2) {
              VerifyOtpBinding verifyOtpBinding9 = verifyOtpActivity2.binding;
              if (verifyOtpBinding9 != null) {
                verifyOtpBinding9.progressBar.setVisibility(View.VISIBLE);
              } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
            }
          } else {
            VerifyOtpBinding verifyOtpBinding10 = verifyOtpActivity2.binding;
            if (verifyOtpBinding10 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            verifyOtpBinding10.progressBar.setVisibility(View.GONE);
            VerifyOtpBinding verifyOtpBinding11 = verifyOtpActivity2.binding;
            if (verifyOtpBinding11 != null) {
              Snackbar.make(verifyOtpBinding11.rootLayout, message, Snackbar.LENGTH_LONG).show();
            } else {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
        } else {
          // A resend success starts a new countdown of the full wait. An earlier timer
          // that is still running is not cancelled here.
          new OtpCountDownTimer(verifyOtpActivity2, VerifyOtpActivity.RESEND_WAIT_MILLIS).start();
          VerifyOtpBinding verifyOtpBinding12 = verifyOtpActivity2.binding;
          if (verifyOtpBinding12 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The progress bar is hidden once the timer has started; the timer's ticks then keep the
          // resend text hidden until it finishes.
          verifyOtpBinding12.progressBar.setVisibility(View.GONE);
          VerifyOtpBinding verifyOtpBinding13 = verifyOtpActivity2.binding;
          if (verifyOtpBinding13 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          Snackbar.make(verifyOtpBinding13.rootLayout, message, Snackbar.LENGTH_LONG).show();
        }
        // Any other ordinal leaves the screen unchanged and still returns Unit.
        return kotlin.Unit.INSTANCE;
    }
  }
}
