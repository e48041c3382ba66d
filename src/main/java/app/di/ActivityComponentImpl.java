package app.di;

import dagger.hilt.android.components.ActivityComponent;

import dashboard.AccountsComponent;
import passwordreset.ForgotPasswordComponent;
import signin.LoginComponent;
import signup.SignupComponent;

/**
 * The component of one activity, as Hilt would generate it: it implements the marker of every
 * activity, whose inject() casts it; no fields are injected, the view models come from
 * {@link ViewModelFactory}.
 */
public final class ActivityComponentImpl implements ActivityComponent, LoginComponent, SignupComponent, ForgotPasswordComponent, AccountsComponent {
    public final AppComponent appComponent;

    public ActivityComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
