package handlers;

import com.google.android.material.snackbar.Snackbar;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel;

import kingschat.sdk.LoginCallback;

/**
 * The sign-in screen's KingsChat SDK callback (kind 16, registered by LoginClickListener): the
 * code the KingsChat app returns is exchanged by {@link LoginViewModel#startLogin}; a cancel or an
 * error is shown on the screen.
 */
public final class KingsChatLoginCallback implements LoginCallback {
    public final int kind;
    public final LoginActivity activity;

    public KingsChatLoginCallback(int kind, LoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code) {
        ((LoginViewModel) activity.viewModel.getValue()).startLogin(activity, code);
    }

    @Override
    public void onCancel() {
        // The sign-in screen stays open, so the user can start again.
        Snackbar.make(activity.binding.root, "KingsChat login canceled", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Exception error) {
        // getMessage() may be null, which shows "Error null".
        Snackbar.make(activity.binding.root, "Error " + error.getMessage(), Snackbar.LENGTH_LONG).show();
    }
}
