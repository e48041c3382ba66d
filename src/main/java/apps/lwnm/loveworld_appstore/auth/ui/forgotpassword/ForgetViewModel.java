package apps.lwnm.loveworld_appstore.auth.ui.forgotpassword;

import repository.AppComponents;

import m0.M_2;
import m0.y_2;

/**
 * Backs the forgot-password and reset-password screens.
 *
 * <p>{@link #sendResult} is observed by {@link ForgotPasswordActivity} and
 * {@link ResetPasswordActivity}.</p>
 */
public final class ForgetViewModel extends M_2 {

    public final AppComponents repository;

    /** Result of a password request, observed by both auth activities. */
    public final y_2 sendResult = new y_2();

    /**
     * Nothing in these screens observes this; only sendResult is subscribed to.
     */
    public final y_2 errorMessage = new y_2();

    /**
     * Both password screens build their own instance through their own providers, so state here is
     * not shared between them.
     */
    public ForgetViewModel(AppComponents repository) {
        this.repository = repository;
    }
}
