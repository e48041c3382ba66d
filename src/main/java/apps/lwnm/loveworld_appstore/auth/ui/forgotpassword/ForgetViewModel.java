package apps.lwnm.loveworld_appstore.auth.ui.forgotpassword;

import repository.AppComponents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Backs the forgot-password and reset-password screens.
 *
 * <p>{@link #sendResult} is observed by {@link ForgotPasswordActivity} and
 * {@link ResetPasswordActivity}.</p>
 */
public final class ForgetViewModel extends ViewModel {

    public final AppComponents repository;

    /** Result of a password request, observed by both auth activities. */
    public final MutableLiveData sendResult = new MutableLiveData();

    /**
     * Nothing in these screens observes this; only sendResult is subscribed to.
     */
    public final MutableLiveData errorMessage = new MutableLiveData();

    /**
     * Both password screens build their own instance through their own providers, so state here is
     * not shared between them.
     */
    public ForgetViewModel(AppComponents repository) {
        this.repository = repository;
    }
}
