package app.login;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier whose kind selects the activity method that provides the value: 0 the default view
 * model factory, 1 the view model store, any other the default creation extras.
 */
public final class LoginViewModelProvider extends Lambda implements Function0 {

    public final int kind;

    public final LoginActivity activity;

    public LoginViewModelProvider(LoginActivity loginActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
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
