package apps.lwnm.loveworld_appstore.dashboard.ui;

import handlers.MultiCallback;
import handlers.ResultCallback;
import handlers.StatusRunnable;

import compat.NotificationHelper;
import compat.ViewLookup;

import provider.ForgotPasswordBinding;

import support.TaskRunner;
import support.UiTaskRunner;

import app.installer.InstallStatusListener;

import support.FirebaseAppProvider;
import support.ViewFinder;

import insets.InsetsHelper;

import store.DatabaseHolder;
import store.JobCenter;

import app.di.ActivityInjector;
import app.di.InstallerServiceConnection;
import app.di.ResourceProvider;

import collections.ListUtils;
import collections.MapUtils;
import collections.SequenceWrapper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.SelfInstallerService;

import app.profile.FunctionObserverAdapter;

import app.navigation.NavMenuSelectionListener;
import app.navigation.ToolbarDestinationListener;

import app.util.sequence.GeneratorSequence;
import app.util.sequence.MappingSequence;
import app.util.sequence.OnceSequence;
import app.util.sequence.SequenceIterator;
import app.util.sequence.SequenceUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import result.PermissionLauncher;

import dialogs.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import lifecycle.LiveEventSender;
import lifecycle.ViewModelCoroutineScope;

import runtime.ClassRefs;
import runtime.NullChecks;

import nav.BackStackEntry;
import nav.NavGraphNode;
import nav.NavLookups;
import nav.NavigationController;

import dashboard.ActivityClickListener;
import dashboard.DashboardLoadBlock;
import dashboard.DashboardObserver;
import dashboard.DetailsClickListener;
import dashboard.DialogClickListener;
import dashboard.DismissClickListener;
import dashboard.ToolbarClickListener;

import toolbar.NamedJob;
import toolbar.ToolbarBinding;

import coroutines.CoroutineLauncher;

import contracts.ActivityContract;

import state.LoadState;

import model.UiState;

import notification.NotificationLoadBlock;

import permissions.PermissionChecks;

import v4.AppBarConfig;

import messaging.MessagingDependency;

import async.TaskSource;

/**
 * Hosts bottom navigation, the toolbar and install-status updates coming from the bound installer
 * service.
 */
public final class DashboardActivity extends ResourceProvider  implements InstallStatusListener {
    public static final int DEFAULT_VALUE;
    public boolean componentInjected;
    public DatabaseHolder binding;
    public PermissionLauncher requestPermissionLauncher;
    public SelfInstallerService installerService;
    public final ForgotPasswordBinding dashboardViewModel;
    public DialogHelper dialogHelper;
    public View dialogView;
    public final InstallerServiceConnection serviceConnection;
    public final ForgotPasswordBinding notificationViewModel;
    public NavigationController navController;
    /**
     * Runs on the main looper so status callbacks from other threads can post UI work here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DashboardActivity() {
        super();
        this.componentInjected = false;
        this.addContextListener(new ActivityInjector(this, 12));
        DetailsClickListener factory = new DetailsClickListener(this, 0);
        this.dashboardViewModel = new ForgotPasswordBinding(ClassRefs.of(DashboardViewModel.class), new DetailsClickListener(this, 1), factory, new DetailsClickListener(this, 2));
        factory = new DetailsClickListener(this, 3);
        this.notificationViewModel = new ForgotPasswordBinding(ClassRefs.of(NotificationViewModel.class), new DetailsClickListener(this, 4), factory, new DetailsClickListener(this, 5));
        this.serviceConnection = new InstallerServiceConnection(2, this);
    }

    @Override
    public final void notifyStatus(String packageId, AppStatus status, int progress) {
        NullChecks.checkParameter("packageId", packageId);
        NullChecks.checkParameter("status", status);
        Log.d("TAG", status + " Progress :: " + progress);

        // Updates are dropped until onCreate has inflated the dialog view.
        if (dialogView != null) {

            // Only the statuses with ordinals 4 and 6 are acted on; reordering the enum's
            // constants changes which statuses these cases match.
            switch (status.ordinal()) {
                case 4:
                    handler.post(new UiTaskRunner(this, progress, 3));
                    break;
                case 6:
                    handler.post(new StatusRunnable(17, this));
                    break;

                default:
                    break;
            }

        } else {
            Log.e("DashboardActivity", "dialogView is not initialized.");
        }
    }

    @Override
    public final void onBackPressed() {
        // The back queue is walked newest first, so the first item is the entry currently shown.
        Iterator it = ListUtils.reversed(this.getNavController().backQueue).iterator();

        // skip the current entry
        if (it.hasNext()) {
            it.next();
        }

        Iterator entries = ((OnceSequence) SequenceUtils.asSequence(it)).iterator();
        Object element = null;

        // first earlier entry whose destination is not a graph
        while (entries.hasNext()) {
            Object candidate = entries.next();
            if (!(((BackStackEntry) candidate).destination instanceof NavGraphNode)) {
                element = candidate;
                break;
            }
        }

        BackStackEntry navBackStackEntry = (BackStackEntry) element;
        // With no earlier screen entry, back shows a confirm dialog in place of leaving the
        // activity.
        if (navBackStackEntry == null) {
            DialogClickListener confirmListener = new DialogClickListener(this, DEFAULT_VALUE);

            DismissClickListener dismissListener = new DismissClickListener(DEFAULT_VALUE);
            android.support.v4.media.session.a_2.t(this, 2131951728, 2131951727, new Integer[]{2131951995, 2131951918}, new DialogInterface.OnClickListener[]{confirmListener, dismissListener});
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View  binding1= getLayoutInflater().inflate(2131492899, null, false);

        int id = 2131296683;
        View rootView = binding1;
        BottomNavigationView nav = ViewFinder.findChildViewById(binding1, id);
        if (nav != null) {
            id = 2131296833;
            View toolbarView = ViewFinder.findChildViewById(rootView, id);
            if (toolbarView != null) {

                RelativeLayout layout = (RelativeLayout)rootView;
                this.binding = new DatabaseHolder(layout,nav, ToolbarBinding.bind(toolbarView), 3);
                this.setContentView( layout);
                final LayoutInflater inflater = getLayoutInflater();

                // Inflated against the content root for its layout parameters but not attached, so
                // it can be shown later in a dialog.
                View inflated =inflater.inflate(2131492915, (RelativeLayout)binding.contentRoot, false);
                NullChecks.checkExpression("inflate(...)", inflated);

                dialogView = inflated;

                com.bumptech.glide.c_2 bar = topBar();
                if (bar != null) bar.q();


                requestPermissionLauncher = registerLauncher(new ActivityContract(2), new ResultCallback(25));


                BottomNavigationView bottomNav = (BottomNavigationView) binding.bottomNav;
                // The window insets controller exists only from API 30.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController insetsController = getWindow().getInsetsController();
                    if (insetsController != null) {
                        InsetsHelper.apply(insetsController);
                    }
                }


                final View navHostFragment;
                // requireViewById exists from API 28; older versions do the same null check by
                // hand.
                if (Build.VERSION.SDK_INT >= 28) {
                    navHostFragment = (View) ViewLookup.requireViewById(this, 2131296681);
                } else {
                    navHostFragment = findViewById(2131296681);
                    if (navHostFragment == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }

                NullChecks.checkExpression("requireViewById<View>(activity, viewId)", navHostFragment);

                // walk up from the nav host view to the first view holding a NavController
                GeneratorSequence parents = SequenceUtils.generate(navHostFragment, NavLookups.PARENT);
                NavLookups controllerLookup = NavLookups.CONTROLLER;
                MappingSequence controllers = new MappingSequence(parents, controllerLookup, 1);
                SequenceWrapper wrapper = new SequenceWrapper(2, controllers);
                SequenceIterator iterator = new SequenceIterator(wrapper);
                // Takes the nearest controller found walking up the parents; if none is found, the
                // exception below is thrown.
                NavigationController element = (NavigationController) (!iterator.hasNext() ? null : iterator.next());

                if (element == null) {
                    throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + 2131296681);
                }

                navController = element;

                // These five destinations are top level, so the toolbar shows no up action on
                // them.
                Integer[] topLevelIds = {2131296694, 2131296692, 2131296695, 2131296696, 2131296685};
                Collection ids = new LinkedHashSet<>(MapUtils.capacityFor(5));
                for (int i = 0; i < 5; i++) {
                    ids.add(topLevelIds[i]);
                }
                HashSet topLevelSet = new HashSet<>();
                topLevelSet.addAll(ids);
                AppBarConfig appBarConfig = new AppBarConfig(topLevelSet);

                this.getNavController().addDestinationListener(new ToolbarDestinationListener(this, appBarConfig));

                NavigationController controller = this.getNavController();
                bottomNav.setOnItemSelectedListener(new MultiCallback(11, controller));

                // Held weakly so the navigation listener does not keep the bottom bar alive after
                // the activity goes.
                WeakReference reference = new WeakReference<>(bottomNav);
                controller.addDestinationListener(new NavMenuSelectionListener(reference, controller));

                // An "update" extra opens that destination directly on launch; onNewIntent does
                // the same for later intents.
                if (this.getIntent().getBooleanExtra("update", false)) {
                    this.getNavController().navigate(2131296696, null);
                }

                NotificationViewModel notifications = (NotificationViewModel) this.notificationViewModel.getValue();
                // LOADING is sent before the load starts so observers show progress at once.
                notifications.notificationsLiveData.send(new UiState(LoadState.LOADING, "", ""));
                CoroutineLauncher.launch(ViewModelCoroutineScope.of(notifications), null, new NotificationLoadBlock(notifications, this, null), 3);
                ((TextView) ((ToolbarBinding) binding.toolbar).label).setVisibility(8);

                LiveEventSender liveData = ((NotificationViewModel) this.notificationViewModel.getValue()).notificationsLiveData;


                DashboardObserver observer = new DashboardObserver(this, 1);
                liveData.observe(this, new FunctionObserverAdapter(observer, 8));

                liveData = ((NotificationViewModel) this.notificationViewModel.getValue()).stateLiveData;
                observer = new DashboardObserver(this, 2);
                liveData.observe(this, new FunctionObserverAdapter(observer, 8));

                ((ImageView) ((ToolbarBinding) this.binding.toolbar).backButton).setOnClickListener(new ToolbarClickListener(this, 2));
                ((ImageView) ((ToolbarBinding) this.binding.toolbar).notiButton).setOnClickListener(new ToolbarClickListener(this, 3));
                ((ImageView) ((ToolbarBinding) this.binding.toolbar).profileButton).setOnClickListener(new ToolbarClickListener(this, 0));

                liveData = ((DashboardViewModel) this.dashboardViewModel.getValue()).result;
                observer = new DashboardObserver(this, 0);
                liveData.observe(this, new FunctionObserverAdapter(observer, 8));
                DashboardViewModel dashboardModel = (DashboardViewModel) this.dashboardViewModel.getValue();
                CoroutineLauncher.launch(ViewModelCoroutineScope.of(dashboardModel), null, new DashboardLoadBlock(dashboardModel, null), 3);

                MessagingDependency messagingDependency = FirebaseMessaging.l;
                FirebaseMessaging instance;
                // Fetched under the class lock, so concurrent callers get the same instance.
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance(FirebaseAppProvider.getDefault());
                }
                TaskSource source = new TaskSource();
                instance.f.execute(new TaskRunner(instance, 17, source));
                source.task.addCompleteListener(new MultiCallback(10, this));
                JobCenter.get().jobs.post(new NamedJob("generalCate", 0));

                return ;
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    @Override
    public final void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getBooleanExtra("update", false)) {
                this.getNavController().navigate(2131296696, null);
                // Also clears notification 1001 once the update screen has been opened.
                new NotificationHelper(this).cancel(1001);
            }
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        DialogInterface.OnClickListener listener1 = new DialogClickListener(this, 1);
        DialogInterface.OnClickListener listener2 = new DialogClickListener(this, 2);

        boolean installBlocked;
        // From API 26 install permission is per app; before that the global setting must be
        // exactly 1, otherwise installs count as blocked.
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
                throw sneakyThrow(e);
            }
        }
        // While installs are blocked the dialog is shown and the notification permission request
        // is skipped on this resume.
        if (installBlocked == true) {
            android.support.v4.media.session.a_2.t(this, 2131951645, 2131951644, new Integer[]{2131951995, 2131951918}, new DialogInterface.OnClickListener[]{listener1, listener2});
            return;
        }
        // The notification permission is requested only on API 33+, when it is not granted and the
        // system says a rationale should be shown.
        if (Build.VERSION.SDK_INT >= 33 && PermissionChecks.check(this, "android.permission.POST_NOTIFICATIONS") != 0 &&
                this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            PermissionLauncher launcher = this.requestPermissionLauncher;
            if (launcher == null) {
                NullChecks.throwUninitialized("requestPermissionLauncher");
            }

            (launcher).launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    public final void onStart() {
        // Bound in onStart and unbound in onStop, so each bind is paired with one unbind.
        super.onStart();
        Intent intent = new Intent(this, SelfInstallerService.class);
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
            ((ActivityClickListener) this.component()).getClass();
        }
    }

    /**
     * Throws until onCreate has set the controller, so it must not be called before then.
     */
    public final NavigationController getNavController() {
        if (navController != null)
            return navController;

        NullChecks.throwUninitialized("navController");
        throw null;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
