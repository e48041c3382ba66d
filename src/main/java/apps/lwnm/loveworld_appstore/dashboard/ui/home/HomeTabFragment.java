/*
 * Shows a vertical list of apps fed by HomeViewModel.loadState, with Hilt plumbing made of a
 * lazily built context wrapper, a component manager created once under a lock, and a one-time
 * entry-point step in onAttach. Creating the view builds the binding, a HomeAdapter and a
 * lifecycle-bound observer. Unlike HomeFragment, it starts no load itself and only observes. Each
 * resume launches the prune, stale-cleanup and sync jobs on the IO dispatcher in the view model's
 * scope and calls ImageUtils.refresh.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.home;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import util.ImageUtils;

import app.profile.DispatchCallback;

import app.holder.HomeTabBinding;

import home.HomeTabInjector;
import home.HomeTabViewModelSupplier;
import app.home.PruneUninstalledAppsJob;
import app.home.StaleAppsCleaner;
import app.home.SyncAppStatusJob;

import app.listing.HomeAdapter;

import app.profile.FunctionObserverAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeTabFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built once by inject() and reused; getContext() returns it.
     */
    public ContextWrapper hiltContext;
    public boolean hasBaseContext;
    /**
     * volatile so a thread that skips the lock in generatedComponent() still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Keeps the entry-point step in onAttach to a single run, even when both overloads execute.
     */
    public boolean injected;

    public HomeAdapter homeAdapter;
    public final ViewModelLazy viewModelLazy;
    /**
     * Set in onCreateView and cleared in onDestroyView; the checks in onCreateView depend on it
     * being set first.
     */
    public HomeTabBinding binding;

    public HomeTabFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        HomeTabViewModelSupplier storeSupplier = new HomeTabViewModelSupplier(this, 0);
        HomeTabViewModelSupplier factorySupplier = new HomeTabViewModelSupplier(this, 2);
        HomeTabViewModelSupplier extrasSupplier = new HomeTabViewModelSupplier(this, 1);
        // The producers follow the store, factory, extras order that ViewModelLazy expects;
        // HomeViewModel is created on the first getValue().
        viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View rootView = layoutInflater.inflate(R.layout.fragment_home_tab, viewGroup, false);
        // viewId holds the id being looked up, so a layout without apps_list throws with that id's
        // resource name in the message.
        int viewId = R.id.tab_all;
        TextView textTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tab_all);
        if (textTitle != null) {
            viewId = R.id.progress_bar_layout;
            ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
            if (progressBar != null) {
                viewId = R.id.apps_list;
                RecyclerView appsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.apps_list);
                if (appsList != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    // binding is valid only between onCreateView and onDestroyView; the checks below rely on that.
                    binding = new HomeTabBinding(relativeLayout,textTitle,progressBar,appsList);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                    // Built with the fragment's context, which getContext() returns as Hilt's
                    // wrapper.
                    HomeAdapter homeAdapter = new HomeAdapter(this.requireContext(), 0);
                    this.homeAdapter = homeAdapter;

                    HomeTabBinding homeTabBinding = binding;
                    Intrinsics.checkNotNull(homeTabBinding);
                    RecyclerView appRecycler = homeTabBinding.appsList;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                    appRecycler.setLayoutManager(linearLayoutManager);

                    HomeTabBinding homeTabBinding2 = binding;
                    Intrinsics.checkNotNull(homeTabBinding2);
                    RecyclerView appRecycler2 = homeTabBinding2.appsList;

                    HomeAdapter adapter = this.homeAdapter;
                    // Never null here, since the adapter was assigned a few lines above.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeAdapter");
                        throw null;
                    }
                    appRecycler2.setAdapter(adapter);

                    ViewModelLazy viewModelLazy = this.viewModelLazy;
                    MutableLiveData homeViewModel = ((HomeViewModel) viewModelLazy.getValue()).loadState;
                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                    DispatchCallback homeCallback = new DispatchCallback(19, this);
                    FunctionObserverAdapter observerAdapter = new FunctionObserverAdapter(homeCallback, 12);
                    // Bound to the view lifecycle, so the observer goes away with the view and a
                    // new one is added on each view creation.
                    homeViewModel.observe(viewLifecycleOwner, observerAdapter);

                    return relativeLayout;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);
        String errorMessage = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone receive Hilt's wrapped context.
        LayoutInflater layoutInflaterCopy = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return layoutInflaterCopy;
    }

    /**
     * Each resume starts three more jobs in the view model's scope; they keep running after the
     * fragment pauses and are not awaited here.
     */
    @Override
    public final void onResume() {
        super.onResume();

        ViewModelLazy viewModelLazy = this.viewModelLazy;
        HomeViewModel homeViewModel = (HomeViewModel) viewModelLazy.getValue();
        Context context = this.requireContext();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(homeViewModel);
        // One IO dispatcher is shared by all three launches.
        CoroutineDispatcher dispatchers = Dispatchers.getIO();
        BuildersKt.launch(viewModelScope, dispatchers, CoroutineStart.DEFAULT, new PruneUninstalledAppsJob(context, homeViewModel, null));

        HomeViewModel homeViewModel2 = (HomeViewModel) viewModelLazy.getValue();
        context = this.requireContext();
        viewModelScope = ViewModelKt.getViewModelScope(homeViewModel2);
        BuildersKt.launch(viewModelScope, dispatchers, CoroutineStart.DEFAULT, new StaleAppsCleaner(context, homeViewModel2, null));

        HomeViewModel homeViewModel3 = (HomeViewModel) viewModelLazy.getValue();
        viewModelScope = ViewModelKt.getViewModelScope(homeViewModel3);
        BuildersKt.launch(viewModelScope, dispatchers, CoroutineStart.DEFAULT, new SyncAppStatusJob(homeViewModel3, null));

        ImageUtils.refresh(this.requireContext());
    }

    /**
     * Does nothing after the first call; hasBaseContext is set from Hilt's FragmentGetContextFix
     * flag at the same moment the wrapper is built.
     */
    public final void inject() {
        ContextWrapper hiltContextWrapper = this.hiltContext;
        if (hiltContextWrapper == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            context = super.getContext();
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the second
        // read inside stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hilt's DefaultViewModelFactories wraps the default factory, so Hilt supplies the view
        // models it knows about and the wrapped factory handles the rest.
        ViewModelProvider.Factory wrapFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, factory);
        return wrapFactory;
    }

    @Override
    public final Context getContext() {
        Context baseContext = super.getContext();
        // Null only when there is no base context and the fix flag is off; otherwise the wrapper
        // is built if needed and returned.
        if (baseContext == null && !this.hasBaseContext) {
            return null;
        }
        this.inject();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContext;
        // Fails with IllegalStateException when a wrapper already exists for a different activity.
        boolean isAttachedActivity = hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(isAttachedActivity, message);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to HomeTabInjector; a component that lacks that type fails
            // here with ClassCastException.
            HomeTabInjector injector = (HomeTabInjector) this.generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) forwards to onAttach(Activity) when an activity is the host, so
        // injected may already be true by the check below.
        super.onAttach(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            HomeTabInjector injector = (HomeTabInjector) this.generatedComponent();
            injector.getClass();
        }
    }
}
