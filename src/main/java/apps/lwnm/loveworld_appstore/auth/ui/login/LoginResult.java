package apps.lwnm.loveworld_appstore.auth.ui.login;

import status.ResultStatus;

/**
 * The outcome of a sign-in, posted to LoginViewModel.state.
 */
public final class LoginResult {
    /**
     * Both fields are final, so a result cannot change after it is posted.
     */
    public final ResultStatus status;
    public final String message;

    public LoginResult(ResultStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
