package app.login;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;

import m5.a_2;
import n5.j;

/**
 * Supplier whose kind selects the activity method that provides the value: 0 calls e(), 1 calls
 * g(), any other calls f().
 */
public final class LoginViewModelProvider extends j implements a_2 {

    public final int kind;

    public final LoginActivity activity;

    public LoginViewModelProvider(LoginActivity loginActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return this.activity.e();
            case 1:
                return this.activity.g();
            default:
                return this.activity.f();
        }
    }
}
