package signup;

import apps.lwnm.loveworld_appstore.auth.ui.signup.SignupActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier for the sign-up screen's view model; kind 0 gives the view model factory, 1 the view
 * model store, any other the creation extras.
 */
public final class SignupViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SignupActivity activity;

    public SignupViewModelSupplier(SignupActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Values are read from the activity on each invoke, not stored at construction, so a
        // supplier made early returns what the activity holds when it is called.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
