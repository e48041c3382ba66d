/*
 * Shows the reset-password form and reuses ForgetViewModel, observing the same sendResult LiveData
 * as the forgot-password screen. The constructor only sets up the lazy view model. onCreate
 * inflates the layout and checks the five required views in turn. It then attaches touch listeners
 * to both password fields, sets up the toolbar, wires the navigation and submit clicks and
 * observes sendResult through DispatchCallback. Every listener is attached only after binding is
 * built, since each one is given views taken from binding.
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

import app.di.HiltBaseActivity;

import androidx.lifecycle.ViewModelLazy;

import app.profile.DispatchCallback;

import androidx.appcompat.app.ActionBar;

import resetbinding.ResetPasswordBinding;

import kotlin.jvm.internal.Reflection;

import app.profile.FunctionObserverAdapter;

import auth.ui.listeners.PasswordToggleTouchListener;
import auth.ui.listeners.ResetPasswordClickListener;
import auth.ui.listeners.ResetPasswordViewModelSupplier;

/**
 * Reset-password screen.
 *
 * <p>The Reset button click handler is wired by {@link ResetPasswordClickListener}.</p>
 *
 * @see ForgotPasswordActivity
 */
public final class ResetPasswordActivity extends HiltBaseActivity {

    /** View binding of the screen. */
    public ResetPasswordBinding binding;

    /** Lazily created {@link ForgetViewModel}. */
    public final ViewModelLazy viewModel;

    public ResetPasswordActivity() {
        ResetPasswordViewModelSupplier factoryProducer = new ResetPasswordViewModelSupplier(this, 0);
        // The arguments are in ViewModelLazy's order: supplier 1 gives the view-model store,
        // supplier 0 the factory and supplier 2 the creation extras; creation waits for the first
        // getValue in onCreate.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgetViewModel.class), new ResetPasswordViewModelSupplier(this, 1),
                factoryProducer, new ResetPasswordViewModelSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can be handed straight to setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_reset_password, null, false);
        // ID reported when a required view is missing
        int missingId = R.id.confirm_password_input;
        EditText confirmText = ViewBindings.findChildViewById(root, R.id.confirm_password_input);
        // missingId always holds the view being checked, so the error names the first one absent;
        // for example, with both password fields present but progress_bar missing, the message
        // names progress_bar and the button and toolbar are never looked up.
        if (confirmText != null) {
            missingId = R.id.password_input;
            EditText passwordText = ViewBindings.findChildViewById(root, R.id.password_input);
            if (passwordText != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.submit_button;
                    Button button = ViewBindings.findChildViewById(root, R.id.submit_button);
                    if (button != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            // The root of activity_reset_password must be a RelativeLayout, or
                            // this cast throws ClassCastException before the missing-view check
                            // can report anything.
                            RelativeLayout layout = (RelativeLayout) root;
                            binding = new ResetPasswordBinding(layout, confirmText, passwordText, progressBar, button,
                                    toolbar);

                            setContentView(layout);

                            // Both fields share one listener class, and the index tells them
                            // apart: 0 for password_input and 1 for confirm_password_input.
                            binding.passwordInput.setOnTouchListener(new PasswordToggleTouchListener(0, this));
                            binding.confirmPasswordInput.setOnTouchListener(new PasswordToggleTouchListener(1, this));

                            // This must come before getSupportActionBar below, which gives null
                            // until a toolbar has been installed.
                            setSupportActionBar(binding.toolbar);

                            // Action bar setup and icon tint only run when setSupportActionBar gave an
                            // action bar.
                            if (getSupportActionBar() != null) {
                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    // Enabling up navigation is what puts a navigation icon on the
                                    // toolbar for the tint step to find.
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                }
                                actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayShowHomeEnabled(true);
                                }

                                final Drawable drawable = binding.toolbar.getNavigationIcon();

                                if (drawable != null) {
                                    // SRC_ATOP keeps the icon's alpha and replaces its colour with
                                    // white.
                                    drawable.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
                                }
                            }

                            // ResetPasswordClickListener takes index 0 for the toolbar's
                            // navigation tap and index 1 for the submit button.
                            binding.toolbar.setNavigationOnClickListener(new ResetPasswordClickListener(this, 0));
                            binding.button.setOnClickListener(new ResetPasswordClickListener(this, 1));

                            ((ForgetViewModel) viewModel.getValue()).sendResult.observe(this,
                                    new FunctionObserverAdapter(new DispatchCallback(9, this), 4));
                            // The sendResult observer is bound to this activity's lifecycle, so it
                            // is removed on destroy; the return skips the missing-view throw.
                            return;
                        }
                    }
                }
            }
        }
        // The package-qualified resource name identifies which view the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
