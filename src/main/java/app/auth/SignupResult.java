package app.auth;

import status.ResultStatus;

/**
 * The outcome of a sign-up, posted to SignUpViewModel.result.
 */
public final class SignupResult {
    /**
     * Both fields are fixed at construction, so a result never changes.
     */
    public final ResultStatus status;
    public final String message;

    public SignupResult(ResultStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
