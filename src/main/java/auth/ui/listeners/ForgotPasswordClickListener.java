package auth.ui.listeners;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;

import java.util.regex.Pattern;

import authbinding.ForgotPasswordBinding;
import m0.H_2;
import result.Resource;
import status.ResultStatus;
import x5.w_2;

/**
 * One click handler shared by the forgot-password screen; type 0 handles the back action, any
 * other value submits the email.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
  public final int type;

  public final ForgotPasswordActivity activity;

  public ForgotPasswordClickListener(ForgotPasswordActivity forgotPasswordActivity, int type) {
    this.type = type;
    this.activity = forgotPasswordActivity;
  }

  @Override
  // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        int initialValue = ForgotPasswordActivity.INITIAL_VALUE;
        n5.i_2.f("this$0", forgotPasswordActivity);
        // Type 0 only calls b() on l() of the activity and reads no input.
        forgotPasswordActivity.l().b();
        return;
      default:
        ForgotPasswordActivity forgotPasswordActivity2 = this.activity;
        int initialValue2 = ForgotPasswordActivity.INITIAL_VALUE;
        ForgotPasswordBinding forgotPasswordBinding = forgotPasswordActivity2.binding;
        // A null binding means the view was never inflated; m reports the missing "binding" and
        // the throw ends the click.
        if (forgotPasswordBinding == null) {
          n5.i_2.m("binding");
          throw null;
        }
        String email = ((EditText) forgotPasswordBinding.emailInput).getText().toString();
        n5.i_2.f("email", email);
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        n5.i_2.e("EMAIL_ADDRESS", pattern);
        // Only the check uses the trimmed address; the request gets the text as typed
        if (pattern.matcher(v5.d_2.z0(email).toString()).matches()) {
          ForgotPasswordActivity forgotPasswordActivity3 = this.activity;
          ForgetViewModel viewModel = (ForgetViewModel) forgotPasswordActivity3.viewModel.getValue();
          // LOADING is posted before the request starts, so observers show progress before any
          // result can come back.
          viewModel.sendResult.e(new Resource(ResultStatus.LOADING, ""));
          w_2.k(H_2.f(viewModel), null, new ForgotPasswordRequest(viewModel, email, forgotPasswordActivity3, null), 3);
          return;
        }
        ForgotPasswordBinding forgotPasswordBinding2 = forgotPasswordActivity2.binding;
        if (forgotPasswordBinding2 == null) {
          n5.i_2.m("binding");
          throw null;
        }
        ((EditText) forgotPasswordBinding2.emailInput).setError(forgotPasswordActivity2.getString(2131951720));
        return;
    }
  }
}
