package base;

import app.di.HiltBaseActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;

/**
 * The base of screens that list apps with their install status (the search screen): an app
 * activity whose install status reports arrive in onAppStatusChanged.
 */
public abstract class BaseActivity extends HiltBaseActivity {
    /** An install status report for packageId at list position pos. */
    public void onAppStatusChanged(String packageId, AppStatus status, int pos) {
    }
}
