/*
 * Shows the email-and-password sign-in form and receives the KingsChat web sign-in result.
 * onCreate checks nine views, binds eight of them, launches ClearAccessToken.clearAccessToken in
 * the view model's scope, attaches four click listeners and observes LoginViewModel.state through
 * DispatchCallback. onActivityResult sends request code 5011 to LoginViewModel.handleLoginResult
 * or to a Snackbar. Every other request code goes first to the lazily built ActivityResultHandler
 * and then to the superclass. inject does its work once, guarded by the injected flag.
 */
package apps.lwnm.loveworld_appstore.auth.ui.login;

import apps.lwnm.loveworld_appstore.R;
import com.google.android.material.snackbar.Snackbar;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import activityresults.ActivityResultHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;

import databinding.LoginBinding;
import androidx.lifecycle.ViewModelLazy;

import app.profile.DispatchCallback;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Reflection;

import app.profile.FunctionObserverAdapter;

import app.login.LoginClickListener;
import signin.LoginComponent;
import app.login.ClearAccessToken;
import app.login.LoginViewModelProvider;
import app.login.CallbackManagerFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Login screen; also receives the result of the KingsChat web login.
 *
 * @see LoginViewModel
 * @see LoginClickListener
 */
public final class LoginActivity extends HiltBaseActivity {

    /**
     * onActivityResult reads binding.root as the Snackbar's parent, so it relies on onCreate
     * having set this field.
     */
    public LoginBinding binding;
    public boolean injected = false;

    /** Lazily created {@link LoginViewModel}. */
    public final ViewModelLazy viewModel;

    /**
     * Built from CallbackManagerFactory.INSTANCE on the first getValue, which only
     * onActivityResult makes, and only for request codes other than 5011.
     */
    public final Lazy oauthLauncher;

    public LoginActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 9));
        LoginViewModelProvider factoryProducer = new LoginViewModelProvider(this, 0);
        // In ViewModelLazy's order, provider 1 supplies the store, provider 0 the factory and
        // provider 2 the creation extras.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginViewModelProvider(this, 1),
                factoryProducer, new LoginViewModelProvider(this, 2));
        oauthLauncher = kotlin.LazyKt.lazy(CallbackManagerFactory.INSTANCE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5011 is the request code of the KingsChat web login
        if (requestCode != 5011) {
            // When the handler reports the result as consumed, the superclass never sees it.
            if (((ActivityResultHandler) oauthLauncher.getValue()).handle(requestCode, resultCode, data)) {
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Result codes other than RESULT_OK and RESULT_CANCELED match neither branch and are
        // ignored.
        if (resultCode == RESULT_OK) {
            // The key equals KingsChatWebLoginActivity.EXTRA_RESULT_JSON; null data and a missing
            // extra both give null here.
            String json = data != null ? data.getStringExtra("extra_result_json") : null;
            // A missing payload and an empty one are both treated as no data, so handleLoginResult
            // never receives an empty string.
            if (json == null || json.length() == 0) {
                String msg = "KingsChat login data not found";
                RelativeLayout root = binding.root;
                Snackbar.make(root, msg, Snackbar.LENGTH_LONG).show();
                return;
            }

            ((LoginViewModel) viewModel.getValue()).handleLoginResult(this, json);
        } else if (resultCode == RESULT_CANCELED) {
            // Trace: after the web screen gives up, it delivers code 0 with the error "No
            // KingsChat login result", which becomes the message; a result with no error extra, or
            // with null data, falls back to the fixed cancel text.
            String errorMsg = data != null ? data.getStringExtra("extra_error") : null;
            RelativeLayout root = binding.root;
            String message;
            if (errorMsg == null) {
                message = "KingsChat login canceled";
            } else {
                message = errorMsg;
            }

            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // ID reported when a required view is missing
        int missingId = R.id.login_title;
        // login_title and form_layout are only checked for presence; neither is kept in the
        // binding.
        if ((TextView) ViewBindings.findChildViewById(root, R.id.login_title) != null) {
            missingId = R.id.signup_link;
            TextView signupLink = ViewBindings.findChildViewById(root, R.id.signup_link);
            if (signupLink != null) {
                missingId = R.id.email_input;
                EditText emailInput = ViewBindings.findChildViewById(root, R.id.email_input);
                if (emailInput != null) {
                    missingId = R.id.forgot_password_link;
                    TextView forgotPasswordLink = ViewBindings.findChildViewById(root, R.id.forgot_password_link);
                    if (forgotPasswordLink != null) {
                        missingId = R.id.kingschat_button;
                        RelativeLayout kingsChatButton = ViewBindings.findChildViewById(root, R.id.kingschat_button);
                        if (kingsChatButton != null) {
                            missingId = R.id.login_button;
                            Button loginButton = ViewBindings.findChildViewById(root, R.id.login_button);
                            if (loginButton != null) {
                                missingId = R.id.password_input;
                                EditText passwordInput = ViewBindings.findChildViewById(root, R.id.password_input);
                                if (passwordInput != null) {
                                    missingId = R.id.progress_bar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
                                    if (progressBar != null) {
                                        missingId = R.id.form_layout;
                                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.form_layout) != null) {
                                            RelativeLayout layout = (RelativeLayout) root;
                                            binding = new LoginBinding(layout, signupLink, emailInput, forgotPasswordLink,
                                                    kingsChatButton, loginButton, passwordInput, progressBar);

                                            setContentView(layout);

                                            // Because this sits in onCreate, the launch repeats
                                            // after each recreation even though the view model is
                                            // reused; the coroutine belongs to the view model's
                                            // scope, so destroying the activity does not cancel
                                            // it.
                                            LoginViewModel model = (LoginViewModel) viewModel.getValue();
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearAccessToken.clearAccessToken(model, continuation));

                                            // Each of the four clickable views gets
                                            // LoginClickListener with its own index, 0 to 3, which
                                            // selects its action.
                                            binding.signUpLink.setOnClickListener(new LoginClickListener(this, 0));
                                            binding.forgotPasswordLink.setOnClickListener(new LoginClickListener(this, 1));
                                            binding.button.setOnClickListener(new LoginClickListener(this, 2));
                                            binding.buttonLayout.setOnClickListener(new LoginClickListener(this, 3));

                                            ((LoginViewModel) viewModel.getValue()).state.observe(this,
                                                    new FunctionObserverAdapter(new DispatchCallback(11, this), 5));
                                            // The state observer above follows this activity's
                                            // lifecycle; returning here skips the missing-view
                                            // error.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the package-qualified name of the first required view that was not
        // found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void inject() {
        // Keeps a second inject call from repeating the component lookup.
        if (!injected) {
            injected = true;
            ((LoginComponent) generatedComponent()).getClass();
        }
    }

}
