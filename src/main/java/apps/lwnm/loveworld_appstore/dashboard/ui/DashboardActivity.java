/*
 * Runs the main dashboard: a bottom navigation bar wired to a NavController, a toolbar with back,
 * notification and profile buttons, and a download-progress dialog view. It resolves a
 * notification view model and a dashboard view model lazily, and onCreate starts a load coroutine
 * in each and observes their LiveData. From onStart to onStop the activity is bound to
 * SelfInstallerService. As an InstallStatusListener, it handles notifyStatus by posting UI work to
 * the main thread through a Handler. On resume it asks for permission to install packages when
 * that is blocked, and otherwise may request the notification permission. An intent whose update
 * extra is true opens the updates destination.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui;

import apps.lwnm.loveworld_appstore.R;
import handlers.PushTokenListener;
import handlers.NotificationPermissionCallback;
import handlers.StatusRunnable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ActivityCompat;

import androidx.lifecycle.ViewModelLazy;

import support.UiTaskRunner;

import app.installer.InstallStatusListener;

import androidx.viewbinding.ViewBindings;

import insets.InsetsHelper;

import databinding.DashboardBinding;

import app.di.ActivityInjector;
import app.di.InstallerServiceConnection;
import app.di.HiltBaseActivity;

import kotlin.collections.MapsKt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.SelfInstallerService;

import app.profile.FunctionObserverAdapter;

import androidx.navigation.ui.NavigationUI;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import dashboard.DashboardComponent;
import dashboard.DashboardLoadBlock;
import dashboard.DashboardObserver;
import dashboard.DashboardViewModelSupplier;
import dashboard.DialogClickListener;
import dashboard.DashboardNoOpClickListener;
import dashboard.ToolbarClickListener;

import toolbar.ToolbarBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.activity.result.contract.ActivityResultContracts;

import status.ResultStatus;

import model.UiState;

import notification.NotificationLoadBlock;

import androidx.core.content.ContextCompat;

import androidx.navigation.ui.AppBarConfiguration;



public final class DashboardActivity extends HiltBaseActivity  implements InstallStatusListener {
    /**
     * Always 0, set in the static block; it is passed as the integer argument to the exit-dialog
     * listeners.
     */
    public static final int DEFAULT_VALUE;
    public boolean componentInjected;
    public DashboardBinding binding;
    public ActivityResultLauncher requestPermissionLauncher;
    public SelfInstallerService installerService;
    public final ViewModelLazy dashboardViewModel;
    public AlertDialog progressDialog;
    /**
     * Inflated in onCreate from dialog_download_progress. Until then notifyStatus finds it null
     * and only logs an error.
     */
    public View dialogView;
    /**
     * The same connection object must reach both bindService in onStart and unbindService in
     * onStop, so it is created once and kept here.
     */
    public final InstallerServiceConnection serviceConnection;
    public final ViewModelLazy notificationViewModel;
    public NavController navController;
    /**
     * Bound to the main Looper, so runnables posted from notifyStatus run on the UI thread
     * whichever thread calls it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DashboardActivity() {
        super();
        this.componentInjected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 12));
        DashboardViewModelSupplier factory = new DashboardViewModelSupplier(this, 0);
        // As in ViewModelLazy's store, factory, extras order, the supplier built with 0 fills the
        // factory slot and those built with 1 and 2 fill the store and extras slots. The suppliers
        // built with 4, 3 and 5 fill the same slots for NotificationViewModel.
        this.dashboardViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new DashboardViewModelSupplier(this, 1), factory, new DashboardViewModelSupplier(this, 2));
        factory = new DashboardViewModelSupplier(this, 3);
        this.notificationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new DashboardViewModelSupplier(this, 4), factory, new DashboardViewModelSupplier(this, 5));
        this.serviceConnection = new InstallerServiceConnection(2, this);
    }

    @Override
    public final void notifyStatus(String packageId, AppStatus status, int progress) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(status, "status");
        Log.d("TAG", status + " Progress :: " + progress);

        if (dialogView != null) {

            // Only the download progress and the finished download are acted on.
            switch (status) {
                case DOWNLOADING:
                    // Each runnable captures progress when it is posted, so calls with 40 and then
                    // 60 run on the main thread in that order, each with its own value.
                    handler.post(new UiTaskRunner(this, progress, 3));
                    break;
                case READY_TO_INSTALL:
                    handler.post(new StatusRunnable(17, this));
                    break;

                default:
                    break;
            }

        } else {
            // A status that arrives before onCreate has inflated the dialog view is logged and
            // dropped, not replayed later.
            Log.e("DashboardActivity", "dialogView is not initialized.");
        }
    }

    @Override
    public final void onBackPressed() {
        // With no previous back-stack entry, the current destination is the only one on the stack,
        // so an exit confirmation dialog is shown; otherwise the default back handling runs.
        NavBackStackEntry navBackStackEntry = this.getNavController().getPreviousBackStackEntry();
        if (navBackStackEntry == null) {
            DialogClickListener confirmListener = new DialogClickListener(this, DEFAULT_VALUE);

            // Only the positive button's listener is given the activity; the negative button's
            // listener is built with just DEFAULT_VALUE.
            DashboardNoOpClickListener dismissListener = new DashboardNoOpClickListener(DEFAULT_VALUE);
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(R.string.exit_title).setMessage(R.string.exit_message).setPositiveButton(R.string.yes, confirmListener).setNegativeButton(R.string.no, dismissListener).show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false; setContentView attaches it below.
        final View  rootView= getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);

        int id = R.id.nav_view;
        BottomNavigationView nav = ViewBindings.findChildViewById(rootView, id);
        if (nav != null) {
            id = R.id.dashboard_toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {

                RelativeLayout layout = (RelativeLayout)rootView;
                // The toolbar is a nested layout bound through ToolbarBinding.bind on the found
                // view, which exposes the label and the three buttons used later in this method.
                this.binding = new DashboardBinding(layout,nav, ToolbarBinding.bind(toolbarView));
                this.setContentView( layout);
                final LayoutInflater inflater = getLayoutInflater();

                // binding.root is passed as the parent only to build layout params; attachToRoot
                // false keeps this view out of the screen's hierarchy.
                View inflated =inflater.inflate(R.layout.dialog_download_progress, binding.root, false);
                Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");

                dialogView = inflated;

                androidx.appcompat.app.ActionBar bar = getSupportActionBar();
                // getSupportActionBar returns null when the theme supplies no action bar, so the
                // hide is skipped in that case.
                if (bar != null) bar.hide();


                // registerForActivityResult must be called before the activity is started, so it
                // is registered here; onPostResume only launches it, and
                // NotificationPermissionCallback receives the grant result.
                requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(25));


                BottomNavigationView bottomNav = binding.bottomNav;
                // getInsetsController exists only from API 30, so older devices skip InsetsHelper
                // entirely.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController insetsController = getWindow().getInsetsController();
                    if (insetsController != null) {
                        InsetsHelper.apply(insetsController);
                    }
                }


                final View navHostFragment;
                // requireViewById exists only from API 28; the fallback does the same with
                // findViewById and throws the same message when the view is absent.
                if (Build.VERSION.SDK_INT >= 28) {
                    navHostFragment = ActivityCompat.requireViewById(this, R.id.nav_host_fragment);
                } else {
                    navHostFragment = findViewById(R.id.nav_host_fragment);
                    if (navHostFragment == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }

                Intrinsics.checkNotNullExpressionValue(navHostFragment, "requireViewById<View>(activity, viewId)");

                // walk up from the nav host view to the first view holding a NavController
                NavController hostController = Navigation.findNavController(navHostFragment);

                if (hostController == null) {
                    throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
                }

                navController = hostController;

                // These five destinations are the top-level ids. The LinkedHashSet keeps their
                // order and drops any duplicate before they are copied into the HashSet that the
                // builder takes.
                Integer[] topLevelIds = {R.id.navigation_home, R.id.navigation_category, R.id.navigation_settings, R.id.navigation_updates, R.id.navigation_apps};
                Collection ids = new LinkedHashSet<>(MapsKt.mapCapacity(5));
                for (int i = 0; i < 5; i++) {
                    ids.add(topLevelIds[i]);
                }
                HashSet topLevelSet = new HashSet<>();
                topLevelSet.addAll(ids);
                AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(topLevelSet).build();


                NavController controller = this.getNavController();
                // Selecting a bottom-navigation item navigates to the matching destination, and
                // the selected item follows the current destination.
                NavigationUI.setupWithNavController(bottomNav, controller);

                WeakReference reference = new WeakReference<>(bottomNav);

                // When the launching intent carries update=true, the app goes straight to the
                // updates destination; onNewIntent does the same for later intents.
                if (this.getIntent().getBooleanExtra("update", false)) {
                    this.getNavController().navigate(R.id.navigation_updates, null);
                }

                NotificationViewModel notifications = (NotificationViewModel) this.notificationViewModel.getValue();
                // LOADING is set synchronously before the coroutine starts, so it is the value
                // held until the load block writes another.
                notifications.notificationsLiveData.setValue(new UiState(ResultStatus.LOADING, "", ""));
                // Launched in the view model's scope, so the load outlives a configuration change
                // and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(notifications), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationLoadBlock(notifications, this, null));
                binding.toolbar.label.setVisibility(View.GONE);

                MutableLiveData liveData = ((NotificationViewModel) this.notificationViewModel.getValue()).notificationsLiveData;


                DashboardObserver observer = new DashboardObserver(this, 1);
                // These observers use the activity's lifecycle, so updates arrive only while it is
                // at least started and stop on destroy.
                liveData.observe(this, new FunctionObserverAdapter(observer, 8));

                liveData = ((NotificationViewModel) this.notificationViewModel.getValue()).stateLiveData;
                observer = new DashboardObserver(this, 2);
                liveData.observe(this, new FunctionObserverAdapter(observer, 8));

                this.binding.toolbar.backButton.setOnClickListener(new ToolbarClickListener(this, 2));
                this.binding.toolbar.notiButton.setOnClickListener(new ToolbarClickListener(this, 3));
                this.binding.toolbar.profileButton.setOnClickListener(new ToolbarClickListener(this, 0));

                // Observed before the dashboard load is launched below; delivery waits for the
                // started state either way, and the latest value is delivered then.
                liveData = ((DashboardViewModel) this.dashboardViewModel.getValue()).result;
                observer = new DashboardObserver(this, 0);
                liveData.observe(this, new FunctionObserverAdapter(observer, 8));
                DashboardViewModel dashboardModel = (DashboardViewModel) this.dashboardViewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(dashboardModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardLoadBlock(dashboardModel, null));

                FirebaseMessaging instance;
                // The token request completes asynchronously. addOnCompleteListener hands
                // PushTokenListener the finished task whether it succeeded or failed.
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance();
                }
                instance.getToken().addOnCompleteListener(new PushTokenListener(10, this));
                // Runs in every onCreate, so each time the activity is created it subscribes this
                // device to the generalCate topic again.
                instance.subscribeToTopic("generalCate");

                return ;
            }
        }

        // Reached only when the nav view or the toolbar lookup returned null; id names the first
        // one missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    @Override
    public final void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        // Handles intents delivered to the running instance. With update=true it opens the updates
        // destination and cancels the notification posted with id 1001.
        if (intent != null) {
            if (intent.getBooleanExtra("update", false)) {
                this.getNavController().navigate(R.id.navigation_updates, null);
                NotificationManagerCompat.from(this).cancel(1001);
            }
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        DialogInterface.OnClickListener yesListener = new DialogClickListener(this, 1);
        DialogInterface.OnClickListener noListener = new DialogClickListener(this, 2);

        boolean installBlocked;
        // From API 26 the install permission is per app and read through
        // canRequestPackageInstalls. Before that, the global secure setting
        // install_non_market_apps decides, and any value other than 1 counts as blocked.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!this.getPackageManager().canRequestPackageInstalls()) {
                installBlocked = true;
            } else {
                installBlocked = false;
            }
        } else {
            try {
                installBlocked = Settings.Secure.getInt(this.getContentResolver(), "install_non_market_apps") != 1;
            } catch (Settings.SettingNotFoundException e) {
                // A missing setting escapes as the SettingNotFoundException itself, unchecked and
                // unwrapped, through sneakyThrow.
                throw sneakyThrow(e);
            }
        }
        // While installs are blocked, the dialog appears on every resume and the notification
        // request below is skipped.
        if (installBlocked) {
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(R.string.allow_install_title).setMessage(R.string.allow_install_message).setPositiveButton(R.string.yes, yesListener).setNegativeButton(R.string.no, noListener).show();
            return;
        }
        // shouldShowRequestPermissionRationale is false before the permission has ever been
        // requested, so on API 33+ the launcher fires only when the permission is not granted and
        // that call returns true.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED &&
                this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            ActivityResultLauncher launcher = this.requestPermissionLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
            }

            launcher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, SelfInstallerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binding lasts until the
        // matching unbindService in onStop.
        this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.unbindService(this.serviceConnection);
    }

    @Override
    public final void inject() {
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((DashboardComponent) this.generatedComponent()).getClass();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has assigned
     * navController. The throw null that follows is never reached, and it only satisfies the
     * return type.
     */
    public final NavController getNavController() {
        if (navController != null)
            return navController;

        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
