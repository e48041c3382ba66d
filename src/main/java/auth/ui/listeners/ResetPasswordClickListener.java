/*
 * Handles the back and submit buttons of the reset-password screen, chosen by the type given at
 * construction. Submit reads both password fields and asks InputValidator to accept the pair. On
 * success it puts a loading Resource into the view model's sendResult, then launches
 * ResetPasswordRequest in the view model's scope with the token from the activity's intent. On
 * failure it marks the fields with the invalid_password message and sends nothing. The activity's
 * binding must be set before a submit click.
 */
package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.R;
import android.view.View;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity;

import androidx.lifecycle.ViewModelKt;
import resetbinding.ResetPasswordBinding;
import result.Resource;
import app.login.InputValidator;
import status.ResultStatus;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResetPasswordClickListener implements View.OnClickListener {
  /**
   * 0 means back, and any other value means submit.
   */
  public final int type;

  public final ResetPasswordActivity activity;

  public ResetPasswordClickListener(ResetPasswordActivity resetPasswordActivity, int type) {
    this.type = type;
    this.activity = resetPasswordActivity;
  }

  @Override
  // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        ResetPasswordActivity resetPasswordActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPasswordActivity, "this$0");
        resetPasswordActivity.getOnBackPressedDispatcher().onBackPressed();
        return;
      default:
        ResetPasswordActivity resetPasswordActivity2 = this.activity;
        ResetPasswordBinding resetPasswordBinding = resetPasswordActivity2.binding;
        if (resetPasswordBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String confirmPassword = resetPasswordBinding.confirmPasswordInput.getText().toString();
        ResetPasswordBinding resetPasswordBinding2 = resetPasswordActivity2.binding;
        if (resetPasswordBinding2 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Both entries are taken as typed, with no trimming, so spaces count toward validation and
        // are sent as entered.
        String password = resetPasswordBinding2.passwordInput.getText().toString();
        // InputValidator decides whether the two entries are accepted; only then is a request
        // sent.
        if (InputValidator.isValidPasswordPair(password, confirmPassword)) {
          ForgetViewModel viewModel = (ForgetViewModel) resetPasswordActivity2.viewModel.getValue();
          ResetPasswordActivity resetPasswordActivity3 = this.activity;
          // The token comes from the "key_token" intent extra. When that extra is absent,
          // String.valueOf turns null into the text "null", which is then sent.
          String token = String.valueOf(resetPasswordActivity3.getIntent().getStringExtra("key_token"));
          // Loading is posted before the launch so that observers of sendResult see it straight
          // away.
          viewModel.sendResult.setValue(new Resource(ResultStatus.LOADING, ""));
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordRequest(viewModel, token, password, confirmPassword, resetPasswordActivity3, null));
          return;
        }
        // Reached only when the pair was rejected, so on this path the confirm field always gets
        // the error.
        if (!InputValidator.isValidPasswordPair(password, confirmPassword)) {
          ResetPasswordBinding resetPasswordBinding3 = this.activity.binding;
          if (resetPasswordBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          resetPasswordBinding3.confirmPasswordInput.setError(resetPasswordActivity2.getString(R.string.invalid_password));
        }
        // isValidPassword judges the password alone; when it fails, the password field gets the same message as
        // the mismatch error.
        if (!InputValidator.isValidPassword(password)) {
          ResetPasswordBinding resetPasswordBinding4 = this.activity.binding;
          if (resetPasswordBinding4 != null) {
            resetPasswordBinding4.passwordInput.setError(resetPasswordActivity2.getString(R.string.invalid_password));
            return;
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
        // When the pair is rejected but the password alone passes, only the confirm field shows an
        // error.
        return;
    }
  }
}
