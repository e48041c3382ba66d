package apps.lwnm.loveworld_appstore.auth.ui.login;

import repository.AppComponents;

import android.content.Context;

import app.di.ResourceProvider;

import status.ResultStatus;

import results.LoginResult;

import m0.H_2;
import m0.M_2;
import m0.y_2;

import app.login.KingsOAuthLogin;
import app.login.ParseLoginJson;

import x5.w_2;

/**
 * Drives the login screen.
 *
 * <p>{@link #startLogin} launches {@link KingsOAuthLogin}, and {@link #handleLoginResult} hands the
 * KingsChat web login result to {@link ParseLoginJson}.</p>
 */
public final class LoginViewModel extends M_2 {

    public final AppComponents repository;

    /** Login state observed by {@link LoginActivity}. */
    public final y_2 state = new y_2();

    public LoginViewModel(AppComponents repository) {
        this.repository = repository;
    }

    /**
     * Reports {@link ResultStatus#LOADING} and launches {@link KingsOAuthLogin}.
     *
     * @param context context passed to the login task
     */
    public final void startLogin(Context context, String code) {
        // LOADING is posted before the task starts, so the observer sees it first; the message is
        // empty.
        state.e(new LoginResult(ResultStatus.LOADING, ""));
        w_2.k(H_2.f(this), null, new KingsOAuthLogin(context, code, this, null), 3);
    }

    /**
     * Reports {@link ResultStatus#LOADING} and launches {@link ParseLoginJson} on the KingsChat web
     * login result.
     *
     * @param context    calling activity
     * @param resultJson raw OAuth result payload
     */
    public final void handleLoginResult(ResourceProvider context, String resultJson) {
        // Same order as startLogin: LOADING is posted before parsing begins.
        state.e(new LoginResult(ResultStatus.LOADING, ""));
        w_2.k(H_2.f(this), null, new ParseLoginJson(resultJson, this, context, null), 3);
    }
}
