package app.di;

import dagger.hilt.android.components.ActivityComponent;

import dashboard.AccountsComponent;
import dashboard.DashboardComponent;
import passwordreset.ForgotPasswordComponent;
import signin.LoginComponent;
import signup.SignupComponent;

/**
 * The component of one activity, as Hilt would generate it: it implements the marker of every
 * activity, whose inject() casts it; no fields are injected, the view models come from
 * {@link ViewModelFactory}.
 */
public final class ActivityComponentImpl implements ActivityComponent, LoginComponent, SignupComponent, ForgotPasswordComponent, AccountsComponent, DashboardComponent, detail.ReviewsActivityInjector, app.reviews.DeveloperProfileInjector,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * Every fragment component built from this one reaches the app graph through this reference.
     */
    public final AppComponent appComponent;

    public ActivityComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Hilt's FragmentComponentManager builds a fragment's component through this entry point.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A fresh builder per call, so each fragment gets its own component; fragment() must be
        // called before build().
        return new FragmentComponentImpl.Builder(this);
    }
}
