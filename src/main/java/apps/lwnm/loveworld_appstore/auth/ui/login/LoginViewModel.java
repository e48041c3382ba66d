package apps.lwnm.loveworld_appstore.auth.ui.login;

import repository.AppComponents;

import android.content.Context;

import app.di.HiltBaseActivity;

import status.ResultStatus;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.login.KingsOAuthLogin;
import app.login.ParseLoginJson;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Drives the login screen.
 *
 * <p>{@link #startLogin} launches {@link KingsOAuthLogin}, and {@link #handleLoginResult} hands the
 * KingsChat web login result to {@link ParseLoginJson}.</p>
 */
public final class LoginViewModel extends ViewModel {

    public final AppComponents repository;

    /** Login state observed by {@link LoginActivity}. */
    public final MutableLiveData state = new MutableLiveData();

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
        state.setValue(new LoginResult(ResultStatus.LOADING, ""));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> KingsOAuthLogin.kingsOAuthLogin(context, code, this, continuation));
    }

    /**
     * Reports {@link ResultStatus#LOADING} and launches {@link ParseLoginJson} on the KingsChat web
     * login result.
     *
     * @param context    calling activity
     * @param resultJson raw OAuth result payload
     */
    public final void handleLoginResult(HiltBaseActivity context, String resultJson) {
        // Same order as startLogin: LOADING is posted before parsing begins.
        state.setValue(new LoginResult(ResultStatus.LOADING, ""));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ParseLoginJson.parseLoginJson(resultJson, this, context, continuation));
    }
}
