/*
 * Shows one app's page from the AppDetails2 in extra "app" (or "App"), and finishes at once when
 * neither extra is present. onCreate connects three lazily created view models to their observers
 * and asks the detail and review models to load by the app's uniqueId. It also binds
 * InstallerService, whose status callbacks reach the main thread through onStatusChange, and
 * registers a receiver for added packages. onDestroy releases both. updateActionButton turns
 * appDetails' status into the action button's label, visibility and enabled state.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;

import app.detail.ui.DetailListAdapter;
import app.detail.ui.ReviewsAdapter;
import app.di.ActivityInjector;
import app.di.HiltBaseActivity;
import app.installer.PackageAddedReceiver;
import app.installer.InstallStatusListener;
import app.installer.InstallerBinder;
import app.listing.AppListAdapter;
import app.model.AppDetails2;
import app.profile.FunctionObserverAdapter;
import app.reviews.AppDetailsButtonClickListener;
import app.reviews.AppDetailsObserver;
import app.reviews.AppDetailsViewModelSupplier;
import app.reviews.DownloadProgressUpdater;
import app.reviews.InstallPromptCoroutineKt;
import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetails;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.InstallerService;
import callbacks.AppListCallback;
import com.google.android.material.slider.Slider;
import databinding.AppDetailBinding;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * An app's page, opened with extra "app" (AppDetails2): details from AppDetailViewModel
 * (AppDetailsObserver default), the rating histogram from AppReviewsViewModel (variant 0), the
 * developer's other apps (variant 1), and the install button fed by the bound InstallerService
 * (DownloadProgressUpdater) and the package-added receiver (PackageAddedReceiver).
 */
public final class AppDetailsActivity extends HiltBaseActivity implements InstallStatusListener, AppListCallback {

    /**
     * Set in onCreate. updateActionButton returns early while it is null.
     */
    public AppDetailBinding binding;
    /**
     * The status that updateActionButton renders comes from here; while it is null, the buttons
     * are left as they are.
     */
    public AppDetails appDetails;
    /**
     * The app from the launching intent. When it is null, onCreate finishes the activity and
     * installApp does nothing.
     */
    public AppDetails2 currentApp;
    public ReviewDetails reviewDetails;
    /**
     * Lets inject act only on its first call for this instance.
     */
    public boolean injected = false;
    public final ReviewsAdapter reviewsAdapter = new ReviewsAdapter();
    public final DetailListAdapter promoImagesAdapter = new DetailListAdapter(0);
    public final AppListAdapter developerAppsAdapter = new AppListAdapter(this);
    /**
     * Each ViewModelLazy creates its model on the first getValue. Its three suppliers give, in
     * order, the store, the factory and the creation extras, and the number passed to each
     * supplier tells them apart.
     */
    public final ViewModelLazy detailViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppDetailViewModel.class), new AppDetailsViewModelSupplier(this, 1), new AppDetailsViewModelSupplier(this, 0), new AppDetailsViewModelSupplier(this, 2));
    public final ViewModelLazy reviewsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppReviewsViewModel.class), new AppDetailsViewModelSupplier(this, 4), new AppDetailsViewModelSupplier(this, 3), new AppDetailsViewModelSupplier(this, 5));
    public final ViewModelLazy appsByDeveloperViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppsByDeveloperViewModel.class), new AppDetailsViewModelSupplier(this, 7), new AppDetailsViewModelSupplier(this, 6), new AppDetailsViewModelSupplier(this, 8));
    public PackageAddedReceiver packageReceiver;
    public InstallerService installerService;

    /**
     * Only an InstallerBinder is accepted. The activity then registers itself as the service's
     * status listener.
     */
    public final ServiceConnection installerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof InstallerBinder) {
                installerService = ((InstallerBinder) service).installerService;
                installerService.setStatusListener(AppDetailsActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the reference when the connection is lost, so onDestroy does not call into the
            // service.
            installerService = null;
        }
    };

    public AppDetailsActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    /**
     * The first call creates the model; later calls return the same instance.
     */
    public final AppDetailViewModel getDetailViewModel() {
        return (AppDetailViewModel) detailViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Falls back to the key "App" when "app" is absent. The cast throws ClassCastException if
        // the extra is some other Serializable type.
        Object extra = getIntent().getSerializableExtra("app");
        currentApp = (AppDetails2) (extra != null ? extra : getIntent().getSerializableExtra("App"));
        binding.reviewsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.promoImagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.promoImagesList.setAdapter(promoImagesAdapter);
        binding.developerAppsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.developerAppsList.setAdapter(developerAppsAdapter);
        binding.ratingsLayout.setOnClickListener(new AppDetailsButtonClickListener(this, 0));
        getDetailViewModel().detailState.observe(this, new FunctionObserverAdapter(new AppDetailsObserver(this, 3), 4));
        getDetailViewModel().reviewState.observe(this, new FunctionObserverAdapter(new AppDetailsObserver(this, 2), 4));
        // Getting the value here creates the reviews model before its state is observed and
        // loaded.
        AppReviewsViewModel reviews = (AppReviewsViewModel) reviewsViewModel.getValue();
        reviews.reviewDetailState.observe(this, new FunctionObserverAdapter(new AppDetailsObserver(this, 0), 4));
        // BIND_AUTO_CREATE creates the service if needed. installerService stays null until
        // onServiceConnected runs.
        bindService(new Intent(this, InstallerService.class), installerConnection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED broadcasts carry a package: URI, so without this scheme the filter
        // would match none of them.
        filter.addDataScheme("package");
        packageReceiver = new PackageAddedReceiver(this);
        // RECEIVER_EXPORTED lets the system's package broadcasts reach this receiver on Android
        // versions that demand an export flag.
        ContextCompat.registerReceiver(this, packageReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        // The binding and the receiver are set up before this check, so a missing app still relies
        // on onDestroy, reached through finish, to release them.
        if (currentApp != null) {
            getDetailViewModel().loadAppDetails(this, currentApp.uniqueId);
            reviews.loadReviewDetail(this, currentApp.uniqueId);
            InstallPromptCoroutineKt.launchInstallPrompt(this);
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the listener first stops the service from calling back into a destroyed
        // activity.
        if (installerService != null) {
            installerService.setStatusListener(null);
        }
        unbindService(installerConnection);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
        // registered, so only that case is caught.
        try {
            unregisterReceiver(packageReceiver);
        } catch (IllegalArgumentException alreadyUnregistered) {
            // The receiver unregisters itself once the package is installed.
        }
        super.onDestroy();
    }

    /** The install service's progress, shown on the main thread (DownloadProgressUpdater). */
    public final void onStatusChange(String packageName, AppStatus status, int progress) {
        // Runs the view update on Dispatchers.Main inside lifecycleScope, which is cancelled when
        // the activity is destroyed, so no update outlives the views.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DownloadProgressUpdater(this, packageName, status, progress, null));
    }

    @Override
    public final void notifyStatus(String packageName, AppStatus status, int progress) {
        // The service's callback only forwards to onStatusChange.
        onStatusChange(packageName, status, progress);
    }

    /** A tap on one of the developer's other apps opens its page. */
    @Override
    public final void onAppClick(AppDetails2 app) {
        Intent intent = new Intent(this, AppDetailsActivity.class);
        // Uses the "app" key, which onCreate reads first.
        intent.putExtra("app", app);
        startActivity(intent);
    }

    /** Shows install, open or update (with uninstall) for the app's status; downloads show the progress row. */
    public final void updateActionButton() {
        if (binding == null || appDetails == null) {
            return;
        }
        AppStatus status = appDetails.getStatus();
        // UPDATE_AVAILABLE counts as installed, so the secondary button also shows for it.
        boolean installed = status == AppStatus.INSTALLED || status == AppStatus.UPDATE_AVAILABLE;
        // SAVING is treated like DOWNLOADING: the progress row replaces the action button.
        boolean downloading = status == AppStatus.DOWNLOADING || status == AppStatus.SAVING;
        binding.secondaryButton.setVisibility(installed ? View.VISIBLE : View.GONE);
        binding.progressLayout.setVisibility(downloading ? View.VISIBLE : View.GONE);
        binding.actionButton.setVisibility(downloading ? View.GONE : View.VISIBLE);
        // While PENDING or INSTALLING, the button stays visible but cannot be pressed.
        binding.actionButton.setEnabled(status != AppStatus.PENDING && status != AppStatus.INSTALLING);
        int label;
        // Example: READY_TO_INSTALL gives an enabled button with its own label and neither the
        // secondary button nor the progress row. Any status not named here, DOWNLOADING and SAVING
        // included, gets the install label, though the button is hidden for those two.
        if (status == AppStatus.INSTALLED) {
            label = R.string.label_open;
        } else if (status == AppStatus.UPDATE_AVAILABLE) {
            label = R.string.label_update;
        } else if (status == AppStatus.PENDING) {
            label = R.string.label_pending;
        } else if (status == AppStatus.INSTALLING) {
            label = R.string.installing;
        } else if (status == AppStatus.READY_TO_INSTALL) {
            label = R.string.label_ready_to_install;
        } else {
            label = R.string.label_install;
        }
        binding.actionButton.setText(label);
    }

    /** Hands the downloaded APK (filesDir/<package's hash code>, written by InstallerService) to the package installer. */
    public final void installApp() {
        AppDetails2 app = currentApp;
        // Returns without effect when the app or its package name is missing.
        if (app == null || app.packageName == null) {
            return;
        }
        // The file name is the decimal hash code of the package name, so a hash of -42 gives
        // filesDir/-42 with the minus sign kept.
        File apk = new File(getFilesDir(), String.valueOf(app.packageName.hashCode()));
        startActivity(InstallerService.getInstallIntent(this, apk));
    }

    public final void openDeveloperProfile(String orgName, String userId, boolean fromDetails) {
        // Passes the two extras that DeveloperProfileActivity reads, "title" and "userId".
        Intent intent = new Intent(this, DeveloperProfileActivity.class);
        intent.putExtra("title", orgName);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /** As AppReviewsActivity.computeSliderProgress: the slider runs to the total and holds the count. */
    public final float computeSliderValue(Integer count, Slider slider, int total) {
        // A total of 0 would leave the slider no range above its start, so the upper bound becomes
        // 0.1 and the value 0.
        if (total == 0) {
            slider.setValueTo(0.1f);
            return 0.0f;
        }
        slider.setValueTo(total);
        // Example: a count of 12 with a total of 10 gives 10, and a null count gives 0.
        return Math.min(count != null ? count : 0, total);
    }

    @Override
    public final void inject() {
        // Only the first call does anything.
        if (!injected) {
            injected = true;
            // Nothing is field-injected: the view models come from the component's factory.
            ((dagger.hilt.android.components.ActivityComponent) generatedComponent()).getClass();
        }
    }
}
