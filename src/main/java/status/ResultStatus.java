package status;

/**
 * The state of a request as the screens see it; observers switch on the ordinals, so the order
 * is fixed.
 */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING,
    /**
     * New statuses go after the last one so existing ordinals keep their values.
     */
    SESSION_EXPIRED
}
