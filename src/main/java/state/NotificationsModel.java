package state;

import java.util.List;

import status.ResultStatus;

/**
 * One state of the notifications list: the status, a message for errors, every notification loaded
 * so far, and whether another page can be asked for.
 */
public final class NotificationsModel {
    public final ResultStatus status;
    public final String message;
    public final List items;
    public final boolean hasMore;

    /**
     * The list is stored as passed, not copied, so later changes to it show in this state.
     */
    public NotificationsModel(ResultStatus status, String message, List items, boolean hasMore) {
        this.status = status;
        this.message = message;
        this.items = items;
        this.hasMore = hasMore;
    }
}
