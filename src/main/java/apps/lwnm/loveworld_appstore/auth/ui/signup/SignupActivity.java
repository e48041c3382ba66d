/*
 * Shows the sign-up screen. onCreate inflates activity_signup, looks up each required child view,
 * and throws a NullPointerException naming the first one that is missing. The views it finds are
 * copied into a SignupBinding, whose root becomes the content view, and click listeners are
 * attached to the login link and the submit button. The SignUpViewModel is built lazily through
 * ViewModelLazy on its first getValue, and its result LiveData is observed for the activity's
 * lifetime. Injection is requested by a context-available listener registered in the constructor,
 * and inject runs its body at most once.
 */
package apps.lwnm.loveworld_appstore.auth.ui.signup;

import apps.lwnm.loveworld_appstore.R;
import app.profile.DispatchCallback;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.profile.FunctionObserverAdapter;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import signup.SignupClickListener;
import signup.SignupComponent;
import signup.SignupViewModelSupplier;

import app.views.SignupBinding;

public final class SignupActivity extends HiltBaseActivity {
    /**
     * Always 0, set in the static block. It is passed as the integer argument to the supplier in
     * the factory slot and to the login-link listener.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Set to true by the first inject call and never reset, so later calls skip the body.
     */
    public boolean componentInjected;
    public SignupBinding binding;
    /**
     * Not resolved until getValue is first called in onCreate, after super.onCreate, so no view
     * model exists while the activity is being constructed.
     */
    public final ViewModelLazy viewModel;

    public SignupActivity() {
        super();
        this.componentInjected = false;
        // The listener runs once a Context becomes available, at the start of onCreate, so
        // injection comes before the view setup below.
        this.addOnContextAvailableListener(new ActivityInjector(this, 10));
        SignupViewModelSupplier extrasProducer = new SignupViewModelSupplier(this, DEFAULT_VALUE);

        // ViewModelLazy takes its producers in the order store, factory, extras. The supplier
        // built with 1 gives the store, the one built with DEFAULT_VALUE (held in extrasProducer)
        // fills the factory slot, and the one built with 2 gives the creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignUpViewModel.class), new SignupViewModelSupplier(this, 1), extrasProducer, new SignupViewModelSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the view stays detached until
        // setContentView adds it.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_signup, null, false);
        int id = R.id.signup_button;
        // Each lookup writes id before it searches. When a lookup returns null, control falls out
        // of the nested ifs with id still naming the missing view for the error at the end.
        Button submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput != null) {
                id = R.id.login_link;
                TextView linkView = ViewBindings.findChildViewById(view, id);
                if (linkView != null) {
                    id = R.id.name_input;
                    EditText nameInput = ViewBindings.findChildViewById(view, id);
                    if (nameInput != null) {
                        id = R.id.password_input;
                        EditText passwordInput = ViewBindings.findChildViewById(view, id);
                        if (passwordInput != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.form_layout;
                                LinearLayout container = ViewBindings.findChildViewById(view, id);
                                if (container != null) {
                                    // The layout root must be a RelativeLayout; any other root
                                    // type fails this cast with a ClassCastException.
                                    RelativeLayout root = (RelativeLayout)view;
                                    this.binding = new SignupBinding();
                                    this.binding.root = root;
                                   this.binding.submitButton = submitButton;
                                    // The binding does not follow layout order: firstField holds
                                    // the email input, secondField the name input, and thirdField
                                    // the password input.
                                    this.binding.firstField = emailInput;
                                    this.binding.linkView = linkView;
                                    this.binding.secondField = nameInput;
                                    this.binding.thirdField = passwordInput;
                                    this.binding.progress = progressBar;
                                    this.setContentView(root);
                                    SignupBinding current = this.binding;
                                    if (current == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    // The login link and the submit button get two instances of
                                    // the same listener class, built with the integers
                                    // DEFAULT_VALUE and 1.
                                    current.linkView.setOnClickListener(new SignupClickListener(this, DEFAULT_VALUE));
                                    current = this.binding;
                                    if (current == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    current.submitButton.setOnClickListener(new SignupClickListener(this, 1));
                                    // The first getValue creates or fetches the SignUpViewModel
                                    // through the producers given in the constructor.
                                    MutableLiveData result = ((SignUpViewModel)this.viewModel.getValue()).result;
                                    DispatchCallback callback = new DispatchCallback(12, this);
                                    // With the activity as LifecycleOwner, values arrive only
                                    // while it is at least started, and the observer is removed on
                                    // destroy.
                                    result.observe(this, new FunctionObserverAdapter(callback, 6));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the leftover id into a
        // package:type/entry name; for example, it names the progress bar when that was the first
        // view missing.
        String resourceName = view.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    @Override
    public final void inject() {
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((SignupComponent) this.generatedComponent()).getClass();
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
