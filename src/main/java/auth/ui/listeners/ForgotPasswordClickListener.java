/*
 * Handles the two buttons of the forgot-password screen, chosen by the type given at construction:
 * type 0 goes back, and any other type checks the typed email. A valid address puts a loading
 * Resource into the view model's sendResult, then launches ForgotPasswordRequest in the view
 * model's coroutine scope with the trimmed address. An invalid address gets an error on the email
 * field instead. All view access goes through the activity's binding, which must be set before a
 * submit click arrives.
 */
package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.R;
import android.util.Patterns;
import android.view.View;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;

import java.util.regex.Pattern;

import app.binding.ForgotPasswordBinding;
import androidx.lifecycle.ViewModelKt;
import result.Resource;
import status.ResultStatus;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ForgotPasswordClickListener implements View.OnClickListener {
  /**
   * Selects the behaviour in onClick: 0 means back, and every other value means submit.
   */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
        // Type 0 only presses back on the activity's dispatcher and reads no input.
        forgotPasswordActivity.getOnBackPressedDispatcher().onBackPressed();
        return;
      default:
        ForgotPasswordActivity forgotPasswordActivity2 = this.activity;
        ForgotPasswordBinding forgotPasswordBinding = forgotPasswordActivity2.binding;
        // A null binding means the view was never inflated; the missing "binding" is reported and
        // the throw ends the click.
        if (forgotPasswordBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String email = forgotPasswordBinding.emailInput.getText().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "EMAIL_ADDRESS");
        // Both the check and the request use the address without surrounding blanks
        email = kotlin.text.StringsKt.trim(email).toString();
        if (pattern.matcher(email).matches()) {
          ForgotPasswordActivity forgotPasswordActivity3 = this.activity;
          ForgetViewModel viewModel = (ForgetViewModel) forgotPasswordActivity3.viewModel.getValue();
          // LOADING is posted before the coroutine starts, so observers of sendResult see the
          // loading state even before the request runs.
          viewModel.sendResult.setValue(new Resource(ResultStatus.LOADING, ""));
          // The launch returns at once, and its outcome arrives through the view model rather than
          // through this method. The activity is handed to the request along with the view model
          // and the address.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordRequest(viewModel, email, forgotPasswordActivity3, null));
          return;
        }
        ForgotPasswordBinding forgotPasswordBinding2 = forgotPasswordActivity2.binding;
        if (forgotPasswordBinding2 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // On this path no request is made; only the invalid_email string is shown on the email
        // field.
        forgotPasswordBinding2.emailInput.setError(forgotPasswordActivity2.getString(R.string.invalid_email));
        return;
    }
  }
}
