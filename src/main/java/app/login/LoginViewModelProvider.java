package app.login;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier whose kind selects the activity method that provides the value: 0 calls e(), 1 calls
 * g(), any other calls f().
 */
public final class LoginViewModelProvider extends Lambda implements Function0 {

    public final int kind;

    public final LoginActivity activity;

    public LoginViewModelProvider(LoginActivity loginActivity, int i) {
        super(0);
        this.kind = i;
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
