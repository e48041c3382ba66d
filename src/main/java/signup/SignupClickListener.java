/*
 * On submit, reads the name, email and password from the activity's binding and validates all
 * three before anything is sent. The name and email are trimmed; the password is not. When all
 * three pass, the view model's result is set to LOADING and SignUpRequest is launched in the view
 * model's scope. Otherwise every failing field gets its error text at once, so the user sees all
 * problems together rather than one per tap.
 */
package signup;

import apps.lwnm.loveworld_appstore.R;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.auth.SignupResult;
import app.login.InputValidator;
import app.views.SignupBinding;

import apps.lwnm.loveworld_appstore.auth.ui.signup.SignUpViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignupActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import status.ResultStatus;

/**
 * The sign-up screen's clicks: kind 0 the link back to sign-in, any other the submit button, which
 * checks the three fields (each failing one gets its error) before the registration is sent.
 */
public final class SignupClickListener implements View.OnClickListener {
    public final SignupActivity activity;
    public final int kind;

    public SignupClickListener(SignupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // Sign-in opened this screen, so closing it goes back there.
            this.activity.finish();
            return;
        }
        SignupBinding binding = this.activity.binding;
        String name = binding.secondField.getText().toString().trim();
        String email = binding.firstField.getText().toString().trim();
        // Left untrimmed, so leading or trailing spaces count as part of the password the
        // validator checks and the request sends.
        String password = binding.thirdField.getText().toString();
        boolean nameOk = !name.isEmpty();
        boolean emailOk = InputValidator.isValidEmail(email);
        boolean passwordOk = InputValidator.isValidPassword(password);
        if (nameOk && emailOk && passwordOk) {
            SignUpViewModel viewModel = (SignUpViewModel) this.activity.viewModel.getValue();
            // LOADING is set synchronously before the request starts, so observers can show
            // progress before SignUpRequest posts its final result.
            viewModel.result.setValue(new SignupResult(ResultStatus.LOADING, ""));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SignUpRequest(viewModel, name, email, password, this.activity, null));
            return;
        }
        if (!nameOk) {
            binding.secondField.setError(this.activity.getString(R.string.invalid_name));
        }
        if (!emailOk) {
            binding.firstField.setError(this.activity.getString(R.string.invalid_email));
        }
        if (!passwordOk) {
            binding.thirdField.setError(this.activity.getString(R.string.invalid_password));
        }
    }
}
