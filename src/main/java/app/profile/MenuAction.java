package app.profile;

/**
 * The profile tab's rows, in the order ProfileFragment.handleMenuAction switches on (the
 * notification switch has its own listener).
 */
public enum MenuAction {
    MANAGE_APPS,
    /**
     * Kept in the enum although its row uses its own switch listener.
     */
    NOTIFICATIONS,
    INVITE_FRIENDS,
    HELP_FEEDBACK,
    ABOUT_US,
    TERMS_CONDITIONS,
    PRIVACY_POLICY,
    LOGOUT
}
