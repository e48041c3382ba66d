/*
 * Holds the repository passed in and a result MutableLiveData that DashboardActivity observes in
 * onCreate; nothing in this class ever sets a value on it.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui;

import repository.AppComponents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DashboardViewModel extends ViewModel {
    public final AppComponents repository;
    public final MutableLiveData result;

    public DashboardViewModel(AppComponents repository) {
        super();
        this.repository = repository;
        this.result = new MutableLiveData();
    }

}
