package apps.lwnm.loveworld_appstore.auth.ui.signup;

import repository.AppComponents;

import lifecycle.BaseViewModel;
import lifecycle.LiveEventSender;

/**
 * Holds the repository handed in at construction and one event stream the sign-up screen observes.
 */
public final class SignUpViewModel extends BaseViewModel {
    public final AppComponents repository;
    public final LiveEventSender result;

    public SignUpViewModel(AppComponents repository) {
        super();
        this.repository = repository;
        this.result = new LiveEventSender();
    }

}
