package apps.lwnm.loveworld_appstore.dashboard.ui;

import repository.AppComponents;

import lifecycle.BaseViewModel;
import lifecycle.LiveEventSender;

/**
 * Holds the repository and one event stream the dashboard observes for load results.
 */
public final class DashboardViewModel extends BaseViewModel {
    public final AppComponents repository;
    public final LiveEventSender result;

    public DashboardViewModel(AppComponents repository) {
        super();
        this.repository = repository;
        this.result = new LiveEventSender();
    }

}
