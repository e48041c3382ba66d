/*
 * Click handler for LoginActivity buttons, with kind choosing the action. Kinds 0 and 1 open the
 * signup and forgot-password screens. Kind 2 reads and checks the email and password fields, then
 * either starts a credentials login in the view model's coroutine scope or marks the invalid
 * fields. Any other kind starts KingsChat login: through the web login activity when the KingsChat
 * app is absent, otherwise through the shared LoginManager with a callback registered on the
 * activity's CallbackManager.
 */
package app.login;

import apps.lwnm.loveworld_appstore.R;

import handlers.KingsChatLoginCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignupActivity;

import databinding.LoginBinding;
import kingschat.sdk.LoginManager;
import status.ResultStatus;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import auth.CallbackManager;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

    public final int kind;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Context context = this.activity;
                // The activity field is checked as non-null before it is used as the Intent's
                // context.
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, SignupActivity.class));
                return;
            case 1:
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                context2.startActivity(new Intent(context2, ForgotPasswordActivity.class));
                return;
            case 2:
                LoginActivity loginActivity = this.activity;
                LoginBinding loginBinding = loginActivity.binding;
                // A null binding throws an uninitialized-property exception naming binding; the
                // same check repeats before each later access.
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Email is trimmed before validation but the password is taken as typed, so its
                // surrounding spaces count.
                String email = loginBinding.emailInput.getText().toString().trim();
                LoginBinding loginBinding2 = loginActivity.binding;
                if (loginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = loginBinding2.passwordInput.getText().toString();
                if (InputValidator.isValidEmail(email) && InputValidator.isValidPassword(password)) {
                    LoginViewModel loginViewModel = (LoginViewModel) loginActivity.viewModel.getValue();
                    // State goes to LOADING with an empty message before the coroutine launches,
                    // so observers see loading first.
                    loginViewModel.state.setValue(new LoginResult(ResultStatus.LOADING, ""));
                    // The coroutine runs loginWithCredentials with the checked email and password
                    // in the view model's scope, and the click returns at once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginWithCredentials.loginWithCredentials(loginViewModel, email, password, loginActivity, continuation));
                    return;
                }
                // When either check fails, each invalid field gets its own error message, so both
                // can be flagged by one click.
                if (!InputValidator.isValidEmail(email)) {
                    LoginBinding loginBinding3 = loginActivity.binding;
                    if (loginBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginBinding3.emailInput.setError(loginActivity.getString(R.string.invalid_email));
                }
                if (!InputValidator.isValidPassword(password)) {
                    LoginBinding loginBinding4 = loginActivity.binding;
                    if (loginBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginBinding4.passwordInput.setError(loginActivity.getString(R.string.invalid_password));
                    return;
                }
                return;
            default:
                LoginActivity loginActivity2 = this.activity;
                // Without the KingsChat app installed, fall back to the web login.
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which routes to the web login.
                    loginActivity2.getPackageManager().getPackageInfo("com.joinkingschat.android", 0);
                } catch (PackageManager.NameNotFoundException unused) {
                    Intent intent = new Intent(loginActivity2, KingsChatWebLoginActivity.class);
                    // Request code 5011 tags the web login so its result comes back to the
                    // activity's onActivityResult under that code.
                    loginActivity2.startActivityForResult(intent, 5011);
                    return;
                }
                // logIn gets the activity and a one-element list holding "user".
                LoginManager.logIn(loginActivity2, java.util.Collections.singletonList("user"));
                LoginManager loginManager;
                // Lazy creation of the shared manager. The second check inside the lock stops two
                // threads from both creating it.
                if (LoginManager.instance == null) {
                    synchronized (LoginManager.class) {
                        if (LoginManager.instance == null) {
                            LoginManager.instance = new LoginManager(0);
                        }
                        // The instance is read while the lock is still held, and the null check
                        // after it throws if it is still null.
                        loginManager = LoginManager.instance;
                        if (loginManager == null) {
                            Intrinsics.throwJavaNpe();
                            throw null;
                        }
                    }
                } else {
                    loginManager = LoginManager.instance;
                    if (loginManager == null) {
                        Intrinsics.throwJavaNpe();
                        throw null;
                    }
                }
                // oauthLauncher's value is cast to the CallbackManager that will hold the
                // callback.
                CallbackManager callbackManager = (CallbackManager) loginActivity2.oauthLauncher.getValue();
                KingsChatLoginCallback resultHandler = new KingsChatLoginCallback(16, loginActivity2);
                Intrinsics.checkNotNullParameter(callbackManager, "callbackManager");
                // The callback pairs the shared LoginManager with a KingsChatLoginCallback built
                // with 16 and the activity.
                LoginManager.Callback callback = new LoginManager.Callback(loginManager, resultHandler);
                // Registers the callback under key 42, so that result reaches the KingsChatLoginCallback
                // built above.
                callbackManager.callbacks.append(42, callback);
                return;
        }
    }
}
