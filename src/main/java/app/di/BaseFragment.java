package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.installer.InstallStatusListener;
import app.installer.InstallerBinder;
import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.InstallerService;

import java.io.File;

/**
 * Base of the fragments that show install progress: their view models come from the app's
 * ViewModelFactory, and while started they are bound to the install service, whose status reports
 * (possibly from a background thread) arrive in onAppStatusChanged.
 */
public abstract class BaseFragment extends Fragment implements InstallStatusListener {
    /**
     * Non-null only between the service connecting and onStop or a lost connection.
     */
    public InstallerService installerService;

    public final ServiceConnection installerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The listener is set as soon as the service is bound, so reports start from here;
            // earlier ones are not seen.
            installerService = ((InstallerBinder) binder).installerService;
            installerService.setStatusListener(BaseFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process is lost, not on unbind; dropping the reference
            // makes onStop skip clearing the listener.
            installerService = null;
        }
    };

    public void inject() {
    }

    public final AppComponent appComponent() {
        return (AppComponent) ((LoveWorldAppStoreApplication) requireActivity().getApplication()).generatedComponent();
    }

    public final Object generatedComponent() {
        return appComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A new factory per call; each view model still comes from ViewModelFactory's lookup by
        // class name.
        return new ViewModelFactory(appComponent());
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        // BIND_AUTO_CREATE starts the service if needed and keeps it alive while the fragment
        // stays bound.
        context.bindService(new Intent(context, InstallerService.class), installerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        if (installerService != null) {
            // The listener is cleared before unbinding, so no report reaches a stopped fragment.
            installerService.setStatusListener(null);
            installerService = null;
        }
        requireContext().unbindService(installerConnection);
        super.onStop();
    }

    @Override
    public final void notifyStatus(String packageName, AppStatus status, int progress) {
        // Forwarded unchanged; subclasses override onAppStatusChanged and must move to the main
        // thread before touching views.
        onAppStatusChanged(packageName, status, progress);
    }

    /** An install status report for packageName; progress is a percentage. */
    public void onAppStatusChanged(String packageName, AppStatus status, int progress) {
    }

    /** The package installer's intent for a downloaded APK. */
    public static Intent getInstallIntent(Context context, File file) {
        return InstallerService.getInstallIntent(context, file);
    }
}
