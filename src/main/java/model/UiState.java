package model;

import status.ResultStatus;

/**
 * The unread-notification count the dashboard shows in its toolbar badge: the load status, the
 * count as the server sent it, and the error message.
 */
public final class UiState {
    public final ResultStatus status;
    /**
     * A string: the decimal count on SUCCESS, and empty on ERROR or SESSION_EXPIRED.
     */
    public final String count;
    public final String message;

    public UiState(ResultStatus status, String count, String message) {
        this.status = status;
        this.count = count;
        this.message = message;
    }
}
