package app.launch;

/**
 * The first screen after the splash: the dashboard for a signed-in user, sign-in for a stored
 * user whose token was cleared, the intro on a first run.
 */
public enum StartDestination {
    /**
     * Ordinals follow declaration order.
     */
    INTRO,
    LOGIN,
    DASHBOARD
}
