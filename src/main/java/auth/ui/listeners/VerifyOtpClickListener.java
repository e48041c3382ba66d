/*
 * Handles the three buttons of the OTP screen, chosen by the type given at construction: back,
 * verify and resend. Verify joins the four one-character boxes into a token. Through the primary
 * view model, it then posts a loading Resource to sendResult and launches VerifyOtpRequest. Resend
 * reads the email from the intent and, through the secondary view model, posts loading to
 * errorMessage and launches ResendOtpRequest. Results come back through those view models, not
 * through this listener.
 */
package auth.ui.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.view.View;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity;

import authbinding.VerifyOtpBinding;
import androidx.lifecycle.ViewModelKt;
import result.Resource;
import status.ResultStatus;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class VerifyOtpClickListener implements View.OnClickListener {
  /**
   * 0 means back, 1 means verify, and any other value means resend.
   */
  public final int type;

  public final VerifyOtpActivity activity;

  public VerifyOtpClickListener(VerifyOtpActivity verifyOtpActivity, int type) {
    this.type = type;
    this.activity = verifyOtpActivity;
  }

  @Override
  // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        VerifyOtpActivity verifyOtpActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verifyOtpActivity, "this$0");
        verifyOtpActivity.getOnBackPressedDispatcher().onBackPressed();
        return;
      case 1:
        VerifyOtpActivity verifyOtpActivity2 = this.activity;
        VerifyOtpBinding verifyOtpBinding = verifyOtpActivity2.binding;
        if (verifyOtpBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String digit1 = verifyOtpBinding.otpDigit1.getText().toString();
        VerifyOtpBinding verifyOtpBinding2 = verifyOtpActivity2.binding;
        if (verifyOtpBinding2 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String digit2 = verifyOtpBinding2.otpDigit2.getText().toString();
        VerifyOtpBinding verifyOtpBinding3 = verifyOtpActivity2.binding;
        if (verifyOtpBinding3 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String digit3 = verifyOtpBinding3.otpDigit3.getText().toString();
        VerifyOtpBinding verifyOtpBinding4 = verifyOtpActivity2.binding;
        if (verifyOtpBinding4 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String digit4 = verifyOtpBinding4.otpDigit4.getText().toString();
        // Every box must hold exactly one character. An empty box, or one holding two characters,
        // fails the check and shows the Invalid OTP snackbar. The check looks only at length, not
        // at what the characters are.
        if (digit1.length() == 1 && digit2.length() == 1 && digit3.length() == 1 && digit4.length() == 1) {
          // Example: boxes holding "4", "7", "0" and "2" give the token "4702".
          String token = digit1 + digit2 + digit3 + digit4;
          VerifyOtpActivity verifyOtpActivity3 = this.activity;
          // Verification uses primaryViewModel while resend uses secondaryViewModel, so each
          // request reports through its own view model.
          ForgetViewModel viewModel = (ForgetViewModel) verifyOtpActivity3.primaryViewModel.getValue();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
          viewModel.sendResult.setValue(new Resource(ResultStatus.LOADING, ""));
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyOtpRequest(viewModel, token, verifyOtpActivity3, null));
          return;
        }
        VerifyOtpBinding verifyOtpBinding5 = verifyOtpActivity2.binding;
        if (verifyOtpBinding5 != null) {
          Snackbar.make(verifyOtpBinding5.rootLayout, "Invalid OTP", Snackbar.LENGTH_LONG).show();
          return;
        } else {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      default:
        VerifyOtpActivity verifyOtpActivity4 = this.activity;
        ForgetViewModel resendViewModel = (ForgetViewModel) verifyOtpActivity4.secondaryViewModel.getValue();
        // When the "email" extra is absent, String.valueOf yields the text "null", and that is
        // what the resend request receives.
        String email = String.valueOf(verifyOtpActivity4.getIntent().getStringExtra("email"));
        // Loading for resend goes into errorMessage rather than sendResult, which keeps its state
        // apart from the verify flow.
        resendViewModel.errorMessage.setValue(new Resource(ResultStatus.LOADING, ""));
        BuildersKt.launch(ViewModelKt.getViewModelScope(resendViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpRequest(resendViewModel, email, verifyOtpActivity4, null));
        return;
    }
  }
}
