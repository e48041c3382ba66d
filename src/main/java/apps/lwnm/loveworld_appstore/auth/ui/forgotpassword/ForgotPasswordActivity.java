/*
 * Shows the forgot-password form and passes its results through a ForgetViewModel that is built
 * lazily. The constructor registers the injector listener and sets up that lazy view model.
 * onCreate inflates the layout, checks each required view in turn, sets up the toolbar, attaches
 * the navigation and submit listeners, and then observes sendResult through DispatchCallback.
 * inject runs its body once, guarded by the injected flag.
 */
package apps.lwnm.loveworld_appstore.auth.ui.forgotpassword;

import apps.lwnm.loveworld_appstore.R;
import androidx.viewbinding.ViewBindings;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;

import app.binding.ForgotPasswordBinding;
import androidx.lifecycle.ViewModelLazy;

import app.profile.DispatchCallback;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Reflection;

import app.profile.FunctionObserverAdapter;

import auth.ui.listeners.ForgotPasswordClickListener;
import passwordreset.ForgotPasswordComponent;
import auth.ui.listeners.ForgotPasswordViewModelSupplier;

/**
 * Forgot-password screen.
 *
 * @see ResetPasswordActivity
 * @see ForgetViewModel
 */
public final class ForgotPasswordActivity extends HiltBaseActivity {

    /** View binding of the screen. */
    public ForgotPasswordBinding binding;

    /**
     * Set on the first inject call, so any later call does nothing.
     */
    public boolean injected = false;

    /** Lazily created {@link ForgetViewModel}. */
    public final ViewModelLazy viewModel;

    public ForgotPasswordActivity() {
        // The listener fires when the activity gets its context, which ComponentActivity signals
        // inside super.onCreate, before any of the view work in onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 8));
        ForgotPasswordViewModelSupplier factoryProducer = new ForgotPasswordViewModelSupplier(this, 0);
        // ViewModelLazy takes the store producer, the factory producer and the extras producer in
        // that order, so supplier 1 gives the store, supplier 0 the factory and supplier 2 the
        // creation extras; nothing is built until getValue is first called in onCreate.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgetViewModel.class), new ForgotPasswordViewModelSupplier(this, 1),
                factoryProducer, new ForgotPasswordViewModelSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root itself becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_forgot_password, null, false);
        // ID reported when a required view is missing
        int missingId = R.id.email_input;
        EditText emailInput = ViewBindings.findChildViewById(root, R.id.email_input);
        // Before each lookup, missingId moves to the view about to be checked, so a failure names
        // the first absent view; with email_input found but progress_bar missing, missingId holds
        // progress_bar when the throw is reached.
        if (emailInput != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.submit_button;
                Button button = ViewBindings.findChildViewById(root, R.id.submit_button);
                if (button != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        // The layout root must be a RelativeLayout; any other root type fails this
                        // cast with a ClassCastException instead of the missing-view error.
                        RelativeLayout layout = (RelativeLayout) root;
                        binding = new ForgotPasswordBinding(layout, emailInput, progressBar, button, toolbar);

                        setContentView(layout);

                        setSupportActionBar(binding.toolbar);

                        // The action bar exists only after setSupportActionBar; without it the
                        // icon tint is skipped too.
                        if (getSupportActionBar() != null) {
                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                // Turning on the up affordance gives the toolbar the navigation
                                // icon that is tinted below.
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayShowHomeEnabled(true);
                            }

                            final Drawable drawable = binding.toolbar.getNavigationIcon();

                            if (drawable != null) {
                                // SRC_ATOP paints white only over the icon's opaque pixels, so its
                                // shape is kept.
                                drawable.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
                            }
                        }

                        // The index picks the behaviour inside ForgotPasswordClickListener: 0 for
                        // the toolbar's navigation tap and 1 for the submit button.
                        binding.toolbar.setNavigationOnClickListener(new ForgotPasswordClickListener(this, 0));
                        binding.button.setOnClickListener(new ForgotPasswordClickListener(this, 1));

                        ((ForgetViewModel) viewModel.getValue()).sendResult.observe(this,
                                new FunctionObserverAdapter(new DispatchCallback(8, this), 3));
                        // The observer above is tied to this activity's lifecycle, so it gets
                        // values only while the activity is started and is dropped on destroy;
                        // returning here skips the missing-view error.
                        return;
                    }
                }
            }
        }
        // getResourceName gives the package-qualified entry name, so the message names the view
        // instead of showing a raw number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ForgotPasswordComponent) generatedComponent()).getClass();
        }
    }
}
