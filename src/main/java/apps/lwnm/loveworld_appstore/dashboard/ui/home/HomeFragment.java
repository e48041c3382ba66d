/*
 * Runs the main home screen. It inflates the tabs, the app list and three warning banners, starts
 * the featured-apps load, and feeds the list from the view model's loadState through a
 * lifecycle-bound observer. The banners reflect three device settings: the notification
 * permission, opening links by default, and permission to install packages.
 * refreshPermissionWarnings and refreshInstallWarning set the banners when the view is built and
 * again on every resume, and HomeClickListener handles taps on them. onResume also launches three
 * maintenance jobs on the IO dispatcher in the view model's scope.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.home;

import app.profile.DispatchCallback;


import kotlinx.coroutines.CoroutineDispatcher;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelLazy;

import binding.HomeBinding;

import androidx.viewbinding.ViewBindings;

import util.ImageUtils;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.db.AppStatus;

import app.home.HomeStatusCoroutine;
import app.home.HiltBaseFragment;
import app.home.HomeClickListener;
import home.HomeViewModelSupplier;
import app.home.PruneUninstalledAppsJob;
import app.home.StaleAppsCleaner;
import app.home.SyncAppStatusJob;

import app.listing.HomeAdapter;

import app.profile.FunctionObserverAdapter;

import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Hilt setup comes from HiltBaseFragment, and onAttachStatusChanged-style hooks such as
 * onAppStatusChanged below override methods from that superclass chain.
 */
public final class HomeFragment extends HiltBaseFragment {
    /**
     * An immutable empty list from the Kotlin library, set once in the constructor.
     */
    public final java.util.List sharedState;
    /**
     * Set in onCreateView and cleared in onDestroyView; the Intrinsics.checkNotNull calls throw
     * NullPointerException if a reader runs outside that window.
     */
    public HomeBinding binding;
    /**
     * Producers are passed in ViewModelLazy's store, factory, extras order; the view model is
     * created on the first getValue() and reused afterwards.
     */
    public final ViewModelLazy viewModelLazy;
    public HomeAdapter homeAdapter;

    public HomeFragment() {
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        HomeViewModelSupplier storeSupplier = new HomeViewModelSupplier(this, 0);
        HomeViewModelSupplier factorySupplier = new HomeViewModelSupplier(this, 2);
        HomeViewModelSupplier extrasSupplier = new HomeViewModelSupplier(this, 1);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.sharedState = CollectionsKt.emptyList();
    }

    /**
     * Every call goes through the lazy, so repeated calls return the same HomeViewModel instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // viewId tracks the lookup in progress so the final exception names the first missing
        // view; a layout lacking settings_warning passes eight checks and then throws with viewId
        // equal to R.id.settings_warning.
        int viewId = R.id.tab_all;
        TextView allTab = ViewBindings.findChildViewById(rootView, R.id.tab_all);
        if (allTab != null) {
            viewId = R.id.tab_featured;
            TextView featuredTab = ViewBindings.findChildViewById(rootView, R.id.tab_featured);
            if (featuredTab != null) {
                viewId = R.id.button_layout;
                LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.button_layout);
                if (buttonLayout != null) {
                    viewId = R.id.layout_body;
                    LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, R.id.layout_body);
                    if (bodyLayout != null) {
                        viewId = R.id.progress_bar_layout;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
                        if (progressBar != null) {
                            viewId = R.id.pager_filter;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.pager_filter);
                            if (recyclerView != null) {
                                viewId = R.id.tab_spotlight;
                                TextView spotlightTab = ViewBindings.findChildViewById(rootView, R.id.tab_spotlight);
                                if (spotlightTab != null) {
                                    // The warning banners are checked like the tabs; viewId still
                                    // records which lookup failed.
                                    viewId = R.id.install_warning;
                                    TextView installWarningView = ViewBindings.findChildViewById(rootView, R.id.install_warning);
                                    if (installWarningView != null) {
                                        viewId = R.id.notification_warning;
                                        TextView notificationWarningView = ViewBindings.findChildViewById(rootView, R.id.notification_warning);
                                        if (notificationWarningView != null) {
                                            viewId = R.id.settings_warning;
                                            TextView settingsWarningView = ViewBindings.findChildViewById(rootView, R.id.settings_warning);
                                            if (settingsWarningView != null) {
                                                // The top of fragment_home must be a RelativeLayout
                                                // for this cast to succeed.
                                                RelativeLayout root = (RelativeLayout) rootView;
                                                this.binding = new HomeBinding(root, allTab, featuredTab, progressBar, recyclerView, spotlightTab, installWarningView, notificationWarningView, settingsWarningView);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                Context context = this.requireContext();
                                                NotificationManagerCompat.from(context);
                                                HomeViewModel homeModel = this.getViewModel();
                                                Context requireContext = this.requireContext();
                                                // The load starts before the observer is registered;
                                                // LiveData still hands the observer the latest state
                                                // once the view lifecycle is started, so an early
                                                // result is not lost.
                                                homeModel.loadFeaturedApps(requireContext);
                                                // Built with the host activity, whereas
                                                // HomeTabFragment builds its HomeAdapter with the
                                                // fragment's context.
                                                HomeAdapter homeAdapter = new HomeAdapter(this.requireActivity(), 0);
                                                this.homeAdapter = homeAdapter;
                                                HomeBinding binding = this.binding;
                                                Intrinsics.checkNotNull(binding);
                                                RecyclerView appsList = binding.appsList;
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                                                appsList.setLayoutManager(linearLayoutManager);
                                                HomeBinding binding2 = this.binding;
                                                Intrinsics.checkNotNull(binding2);
                                                RecyclerView appsList2 = binding2.appsList;
                                                HomeAdapter homeAdapter2 = this.homeAdapter;
                                                if (homeAdapter2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("homeAdapter");
                                                    throw null;
                                                } else {
                                                    appsList2.setAdapter(homeAdapter2);
                                                    MutableLiveData observer = this.getViewModel().loadState;
                                                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                    DispatchCallback homeCallback = new DispatchCallback(18, this);
                                                    FunctionObserverAdapter observerAdapter = new FunctionObserverAdapter(homeCallback, 11);
                                                    // Bound to the view lifecycle, so updates stop when
                                                    // the view is destroyed and each rebuilt view adds a
                                                    // new observer.
                                                    observer.observe(viewLifecycleOwner, observerAdapter);
                                                    HomeBinding binding3 = this.binding;
                                                    Intrinsics.checkNotNull(binding3);
                                                    TextView tabAll = binding3.tabAll;
                                                    tabAll.setBackgroundResource(R.drawable.rounded_highligt);
                                                    HomeBinding binding5 = this.binding;
                                                    Intrinsics.checkNotNull(binding5);
                                                    TextView tabAll2 = binding5.tabAll;
                                                    // Each clickable view gets its own
                                                    // HomeClickListener, built with this fragment and a
                                                    // distinct integer from 0 to 4.
                                                    HomeClickListener clickListener = new HomeClickListener(this, 1);
                                                    tabAll2.setOnClickListener(clickListener);
                                                    HomeBinding binding7 = this.binding;
                                                    Intrinsics.checkNotNull(binding7);
                                                    TextView secondTab = binding7.secondTab;
                                                    HomeClickListener clickListener2 = new HomeClickListener(this, 2);
                                                    secondTab.setOnClickListener(clickListener2);
                                                    // Both refresh methods read binding, so they can run
                                                    // only after it is assigned above; here they set
                                                    // each banner's starting visibility.
                                                    this.refreshPermissionWarnings();
                                                    this.refreshInstallWarning();
                                                    HomeBinding binding8 = this.binding;
                                                    Intrinsics.checkNotNull(binding8);
                                                    TextView permissionsWarning = binding8.permissionWarning;
                                                    HomeClickListener clickListener3 = new HomeClickListener(this, 3);
                                                    permissionsWarning.setOnClickListener(clickListener3);
                                                    HomeBinding binding10 = this.binding;
                                                    Intrinsics.checkNotNull(binding10);
                                                    TextView settingsWarning = binding10.settingsWarning;
                                                    HomeClickListener clickListener4 = new HomeClickListener(this, 4);
                                                    settingsWarning.setOnClickListener(clickListener4);
                                                    HomeBinding binding12 = this.binding;
                                                    Intrinsics.checkNotNull(binding12);
                                                    TextView installWarning = binding12.installWarning;
                                                    HomeClickListener clickListener5 = new HomeClickListener(this, 0);
                                                    installWarning.setOnClickListener(clickListener5);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * onResume comes after onCreateView, so binding is set when the refresh calls at the end read
     * it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: #####################");
        HomeViewModel homeModel = this.getViewModel();
        Context context1 = this.requireContext();
        // Every resume launches three new jobs in the view model's scope; pausing does not cancel
        // them, and nothing waits for them, so they can overlap with jobs from an earlier resume.
        CoroutineScope viewModelScope1 = ViewModelKt.getViewModelScope(homeModel);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        BuildersKt.launch(viewModelScope1, ioDispatcher, CoroutineStart.DEFAULT, new PruneUninstalledAppsJob(context1, homeModel, null));
        HomeViewModel homeModel2 = this.getViewModel();
        Context context2 = this.requireContext();
        CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(homeModel2);
        BuildersKt.launch(viewModelScope2, ioDispatcher, CoroutineStart.DEFAULT, new StaleAppsCleaner(context2, homeModel2, null));
        HomeViewModel homeModel3 = this.getViewModel();
        CoroutineScope viewModelScope3 = ViewModelKt.getViewModelScope(homeModel3);
        BuildersKt.launch(viewModelScope3, ioDispatcher, CoroutineStart.DEFAULT, new SyncAppStatusJob(homeModel3, null));
        ImageUtils.refresh(this.requireContext());
        // The banners are checked again on each resume, so changes made in system settings while
        // the fragment was in the background show on return.
        this.refreshPermissionWarnings();
        this.refreshInstallWarning();
    }

    /**
     * A null packageId or status fails in the checks below before anything is launched; the job
     * runs in the fragment's lifecycle scope and is cancelled when the fragment is destroyed.
     */
    @Override
    public final void onAppStatusChanged(String packageId, AppStatus appstatus, int position) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(appstatus, "status");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Runs on Dispatchers.getMain() rather than the defaultDispatcher fetched just above.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HomeStatusCoroutine(this, packageId, appstatus, position, null));
    }

    /**
     * Reports whether the app may open its links by default. Below API 31 the answer is always
     * true. From API 31, link handling must be allowed and at least one host must be SELECTED or
     * VERIFIED; hosts {a: NONE, b: VERIFIED} give true with handling allowed and false with it
     * disallowed.
     */
    public final boolean canOpenLinksByDefault() {
        try {
            if (Build.VERSION.SDK_INT < 31) {
                return true;
            } else {
                DomainVerificationManager domainManager = this.requireContext().getSystemService(DomainVerificationManager.class);
                DomainVerificationUserState userState = domainManager.getDomainVerificationUserState(this.requireContext().getPackageName());
                // A null user state leaves nothing to check, so links count as not opened by
                // default.
                if (userState == null) {
                    return false;
                } else {
                    boolean allowed = userState.isLinkHandlingAllowed();
                    Map<String, Integer> hostsMap = userState.getHostToStateMap();
                    Intrinsics.checkNotNullExpressionValue(hostsMap, "getHostToStateMap(...)");
                    Collection<Integer> hostStates = hostsMap.values();
                    boolean approved = false;
                    // At least one host must be selected or verified for approval; an empty host map
                    // gives false even when link handling is allowed.
                    if (hostStates != null && !hostStates.isEmpty()) {
                        Iterator<Integer> iterator = hostStates.iterator();

                        // Stops at the first SELECTED or VERIFIED entry; null entries and any
                        // other state are skipped.
                        while (iterator.hasNext()) {
                            Integer state = iterator.next();
                            if (state != null) {
                                if (state != DomainVerificationUserState.DOMAIN_STATE_SELECTED) {
                                    if (state == DomainVerificationUserState.DOMAIN_STATE_VERIFIED) {
                                        approved = true;
                                        break;
                                    }
                                    continue;
                                }

                                approved = true;
                                break;
                            }
                            continue;
                        }
                    }

                    return allowed && approved;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * From API 31 this opens the system screen for opening links by default; below that it opens
     * the general app details screen. Both intents use a package: URI with this app's package
     * name.
     */
    public final void openAppSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 31) {
            Intent it = new Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS);
            it.setData(Uri.parse("package:" + this.requireContext().getPackageName()));
            intent = it;
        } else {
            Intent it = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            it.setData(Uri.parse("package:" + this.requireContext().getPackageName()));
            intent = it;
        }
        Intent intentStart = intent;
        // The fragment must be attached, since requireContext() above throws otherwise.
        this.startActivity(intentStart);
    }

    /**
     * The notification banner follows the POST_NOTIFICATIONS grant and the settings banner follows
     * canOpenLinksByDefault(); binding must be non-null.
     */
    public final void refreshPermissionWarnings() {
        // The banner is hidden (GONE) when the permission is granted and shown (VISIBLE)
        // otherwise.
        boolean notificationsAllowed = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;

        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView permissionsWarning = binding.permissionWarning;
        int visibility1;
        if (notificationsAllowed) {
            visibility1 = View.GONE;
        } else {
            visibility1 = View.VISIBLE;
        }
        permissionsWarning.setVisibility(visibility1);

        HomeBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TextView settingsWarning = binding2.settingsWarning;

        // From API 31 this queries the domain verification service on every call.
        boolean linksAllowed = this.canOpenLinksByDefault();

        int visibility2;
        if (linksAllowed) {
            visibility2 = View.GONE;
        } else {
            visibility2 = View.VISIBLE;
        }
        settingsWarning.setVisibility(visibility2);
    }

    /**
     * Shows the install banner when the app cannot install packages. From API 26 it uses the
     * per-app canRequestPackageInstalls(); below that it reads the global install_non_market_apps
     * setting, where only a value of 1 hides the banner.
     */
    public final void refreshInstallWarning() {
        try {
            HomeBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            TextView installWarning = binding.installWarning;
            Context context = this.requireContext();
            boolean canInstall;
            if (Build.VERSION.SDK_INT >= 26) {
                canInstall = context.getPackageManager().canRequestPackageInstalls();
            } else {
                // Settings.Secure.getInt without a default throws the checked
                // SettingNotFoundException when the setting is absent; the catch below passes it
                // on through sneakyThrow.
                canInstall = Settings.Secure.getInt(context.getContentResolver(), "install_non_market_apps") == 1;
            }
            int visibility = canInstall ? View.GONE : View.VISIBLE;
            installWarning.setVisibility(visibility);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable is thrown
        // as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}
