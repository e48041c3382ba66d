/*
 * Holds the repository passed in and a result MutableLiveData that SignupActivity observes;
 * nothing in this class ever sets a value on it.
 */
package apps.lwnm.loveworld_appstore.auth.ui.signup;

import repository.AppComponents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SignUpViewModel extends ViewModel {
    public final AppComponents repository;
    public final MutableLiveData result;

    public SignUpViewModel(AppComponents repository) {
        super();
        this.repository = repository;
        this.result = new MutableLiveData();
    }

}
