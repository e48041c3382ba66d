package handlers;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the dashboard's POST_NOTIFICATIONS request (kind 25). Either answer is kept by the
 * system; the dashboard needs no follow-up.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public NotificationPermissionCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing follows either answer; when it is denied, notifications simply stay off.
     */
    @Override
    public final void onActivityResult(Boolean granted) {
    }
}
