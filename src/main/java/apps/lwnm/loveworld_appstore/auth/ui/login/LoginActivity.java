package apps.lwnm.loveworld_appstore.auth.ui.login;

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
import app.di.ResourceProvider;

import databinding.ShelfBinding;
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
public final class LoginActivity extends ResourceProvider {

    public static final int NONE = 0;
    public static final int INITIAL_VALUE = NONE;
    public static final int FLAGS = NONE;

    public ShelfBinding binding;
    public boolean injected = false;

    /** Lazily created {@link LoginViewModel}. */
    public final ViewModelLazy viewModel;

    public final Lazy oauthLauncher;

    public LoginActivity() {
        // Registered in the constructor so injection happens before onCreate uses the view model.
        k(new ActivityInjector(this, 9));
        LoginViewModelProvider factoryProducer = new LoginViewModelProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginViewModelProvider(this, 1),
                factoryProducer, new LoginViewModelProvider(this, 2));
        // The launcher is built eagerly and resolved on each getValue call in onActivityResult.
        oauthLauncher = kotlin.LazyKt.lazy(CallbackManagerFactory.INSTANCE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5011 is the request code of the KingsChat web login
        if (requestCode != 5011) {
            // Results for other request codes go first to the OAuth launcher and fall back to the
            // platform only if it does not handle them.
            if (((ActivityResultHandler) oauthLauncher.getValue()).handle(requestCode, resultCode, data)) {
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Any result code other than OK or CANCELED is ignored without a message.
        if (resultCode == RESULT_OK) {
            String json = data != null ? data.getStringExtra("extra_result_json") : null;
            // An absent or empty payload is reported to the user instead of being parsed.
            if (json == null || json.length() == 0) {
                String msg = "KingsChat login data not found";
                RelativeLayout root = (RelativeLayout) binding.root;
                Snackbar.make(root, msg, Snackbar.LENGTH_LONG).show();
                return;
            }

            ((LoginViewModel) viewModel.getValue()).handleLoginResult(this, json);
        } else if (resultCode == RESULT_CANCELED) {
            // A canceled result without an error extra gets a default message, so a back press
            // also shows feedback.
            String errorMsg = data != null ? data.getStringExtra("extra_error") : null;
            RelativeLayout root = (RelativeLayout) binding.root;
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

        View root = getLayoutInflater().inflate(2131492903, null, false);
        // ID reported when a required view is missing
        int missingId = 2131296395;
        // Each lookup stores its ID in missingId first, so the exception names the first missing
        // view; the first and last views are only checked, not kept.
        if ((TextView) ViewBindings.findChildViewById(root, 2131296395) != null) {
            missingId = 2131296441;
            TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131296441);
            if (firstText != null) {
                missingId = 2131296495;
                EditText firstInput = (EditText) ViewBindings.findChildViewById(root, 2131296495);
                if (firstInput != null) {
                    missingId = 2131296524;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131296524);
                    if (secondText != null) {
                        missingId = 2131296587;
                        RelativeLayout buttonLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131296587);
                        if (buttonLayout != null) {
                            missingId = 2131296606;
                            Button button = (Button) ViewBindings.findChildViewById(root, 2131296606);
                            if (button != null) {
                                missingId = 2131296749;
                                EditText secondInput = (EditText) ViewBindings.findChildViewById(root, 2131296749);
                                if (secondInput != null) {
                                    missingId = 2131296772;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131296772);
                                    if (progressBar != null) {
                                        missingId = 2131296950;
                                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296950) != null) {
                                            RelativeLayout layout = (RelativeLayout) root;
                                            binding = new ShelfBinding(layout, firstText, firstInput, secondText,
                                                    buttonLayout, button, secondInput, progressBar);

                                            setContentView(layout);

                                            LoginViewModel model = (LoginViewModel) viewModel.getValue();
                                            // Runs once per creation, after setContentView and
                                            // before the listeners and observer, in the view
                                            // model's scope.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearAccessToken.clearAccessToken(model, continuation));

                                            ((TextView) binding.firstLink).setOnClickListener(new LoginClickListener(this, 0));
                                            ((TextView) binding.secondLink).setOnClickListener(new LoginClickListener(this, 1));
                                            ((Button) binding.button).setOnClickListener(new LoginClickListener(this, 2));
                                            ((RelativeLayout) binding.buttonLayout).setOnClickListener(new LoginClickListener(this, 3));

                                            ((LoginViewModel) viewModel.getValue()).state.observe(this,
                                                    new FunctionObserverAdapter(new DispatchCallback(11, this), 5));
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
        // Reached only when a lookup returned null; missingId holds that view's ID.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void inject() {
        // Guards against injecting twice.
        if (!injected) {
            injected = true;
            ((LoginComponent) c()).getClass();
        }
    }

}
