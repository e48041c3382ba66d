package app.di;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.installer.SelfInstallerBinder;

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;

/**
 * The dashboard's connection to the self-installer service (kind 2): once bound, the dashboard
 * receives the download progress of the store's own update.
 */
public final class InstallerServiceConnection implements ServiceConnection {
    public final int kind;
    public final DashboardActivity activity;

    public InstallerServiceConnection(int kind, DashboardActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Throws ClassCastException unless the bound service returns a SelfInstallerBinder.
        this.activity.installerService = ((SelfInstallerBinder) service).selfInstallerService;
        // From here on the activity gets progress reports until the connection is lost.
        this.activity.installerService.setStatusListener(this.activity);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Called only when the service process is lost; the listener is not cleared here.
        this.activity.installerService = null;
    }
}
