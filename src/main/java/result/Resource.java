package result;

import status.ResultStatus;

/**
 * The outcome of a password-reset request, posted to the forgot, verify and reset screens.
 */
public final class Resource {
    public final ResultStatus status;
    public final String message;

    /**
     * status picks the state the screen shows, and message is the text shown with it.
     */
    public Resource(ResultStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
