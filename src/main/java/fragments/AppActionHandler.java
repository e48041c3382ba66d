package fragments;

import app.listing.AppListAdapter;
import app.model.AppDetails2;
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsFragment;
import apps.lwnm.loveworld_appstore.db.AppStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows an install status report on the my-apps row of its package (run on the main thread):
 * the row takes the status and, as its label, the progress percentage.
 */
public final class AppActionHandler extends Lambda implements Function2 {
    public final MyAppsFragment fragment;
    public final String packageId;
    public final AppStatus status;
    public final int progress;

    public AppActionHandler(MyAppsFragment fragment, String packageId, AppStatus status, int progress, Object continuation) {
        super(2);
        this.fragment = fragment;
        this.packageId = packageId;
        this.status = status;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Only the first row with this package is changed. An unknown package changes no row.
        for (Object item : this.fragment.appList) {
            AppDetails2 app = (AppDetails2) item;
            if (app.packageName.equals(this.packageId)) {
                app.status = this.status;
                // A progress of 45 shows as "45%".
                app.statusLabel = this.progress + "%";
                break;
            }
        }
        AppListAdapter adapter = this.fragment.myAppsAdapter;
        // The adapter may not exist yet; the change is still kept in appList.
        if (adapter != null) {
            // Refreshes even when no row matched.
            adapter.refresh();
        }
        return Unit.INSTANCE;
    }
}
