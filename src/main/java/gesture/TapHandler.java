package gesture;

/**
 * Target of PasswordToggleTouchListener's tap kind: told of each tap, with whether it came within
 * 300 ms of the previous one.
 */
public abstract class TapHandler {
    /**
     * Time of the previous tap in milliseconds, compared with the next tap to set isDoubleTap.
     */
    public long lastTapTime;
    public boolean isDoubleTap;

    public abstract void handleTap();
}
