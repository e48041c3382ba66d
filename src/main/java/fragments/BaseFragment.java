package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.lwnm.loveworld_appstore.db.AppStatus;

/**
 * Base of the dashboard's tab fragments: they build their view in the two-argument
 * onCreateView. Install status reports of the bound install service arrive in onAppAction.
 */
public abstract class BaseFragment extends app.di.BaseFragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is not passed on, so subclasses never see it here.
        return onCreateView(inflater, container);
    }

    @Override
    public final void onAppStatusChanged(String packageName, AppStatus status, int progress) {
        // Final, so every status report goes through onAppAction; the default onAppAction does
        // nothing.
        onAppAction(packageName, status, progress);
    }

    /** An install status report for packageName; progress is a percentage. */
    public void onAppAction(String packageId, AppStatus status, int progress) {
    }
}
