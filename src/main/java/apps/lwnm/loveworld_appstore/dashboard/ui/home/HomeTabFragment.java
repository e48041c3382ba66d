package apps.lwnm.loveworld_appstore.dashboard.ui.home;

import E5.c_2;

import G1.e_2;

import T4.g_2;
import T4.k_2;

import V0.f_2;

import V3.l0_2;

import V4.b_2;

import util.CloseableUtils;

import app.profile.DispatchCallback;

import holder.DatabaseHolder;

import home.HomeTabInjector;
import home.HomeTabViewModelSupplier;
import app.home.PruneUninstalledAppsJob;
import app.home.StaleAppsCleaner;
import app.home.SyncAppStatusJob;

import listing.HomeAdapter;

import reviews.ObserverAdapter;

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

import j0.T_2;
import j0.t_2;

import m0.H_2;
import m0.P_2;
import m0.y_2;

import n5.d_2;
import n5.i_2;
import n5.q_2;

import x5.C_2;
import x5.v_2;
import x5.w_2;

/**
 * Tab version of the home list: it shares HomeViewModel with HomeFragment and uses the same Hilt
 * context wrapping and one-time injection.
 */
public final class HomeTabFragment extends t_2 implements b_2 {

    public k_2 hiltContext;
    public boolean hasBaseContext;
    public volatile g_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HomeAdapter homeAdapter;
    public final e_2 viewModelLazy;
    public DatabaseHolder binding;

    public HomeTabFragment() {
        d_2 viewModelClass = q_2.a(HomeViewModel.class);
        HomeTabViewModelSupplier storeSupplier = new HomeTabViewModelSupplier(this, 0);
        HomeTabViewModelSupplier factorySupplier = new HomeTabViewModelSupplier(this, 2);
        HomeTabViewModelSupplier extrasSupplier = new HomeTabViewModelSupplier(this, 1);
        viewModelLazy = new e_2(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        i_2.f("inflater", layoutInflater);

        View rootView = layoutInflater.inflate(R.layout.fragment_home_tab, viewGroup, false);
        int viewId = R.id.tab_all;
        TextView textTitle = (TextView) K3.b_2.i(rootView, R.id.tab_all);
        if (textTitle != null) {
            viewId = R.id.progress_bar_layout;
            ProgressBar progressBar = (ProgressBar) K3.b_2.i(rootView, R.id.progress_bar_layout);
            if (progressBar != null) {
                viewId = R.id.apps_list;
                RecyclerView appsList = (RecyclerView) K3.b_2.i(rootView, R.id.apps_list);
                if (appsList != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                    // binding is valid only between B and D; the i_2.c checks below rely on that.
                    binding = new DatabaseHolder(relativeLayout,textTitle,progressBar,appsList,7);
                    i_2.e("getRoot(...)", relativeLayout);
                    HomeAdapter homeAdapter = new HomeAdapter(this.P(), 0);
                    this.homeAdapter = homeAdapter;

                    DatabaseHolder bindingHolder = binding;
                    i_2.c(bindingHolder);
                    RecyclerView appRecycler = (RecyclerView) bindingHolder.appRecycler;
                    this.P();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                    appRecycler.setLayoutManager(linearLayoutManager);

                    DatabaseHolder bindingHolder2 = binding;
                    i_2.c(bindingHolder2);
                    RecyclerView appRecycler2 = (RecyclerView) bindingHolder2.appRecycler;

                    HomeAdapter adapter = this.homeAdapter;
                    if (adapter == null) {
                        i_2.m("homeAdapter");
                        throw null;
                    }
                    appRecycler2.setAdapter(adapter);

                    e_2 viewModelLazy = this.viewModelLazy;
                    y_2 homeViewModel = ((HomeViewModel) viewModelLazy.getValue()).loadState;
                    T_2 viewLifecycleOwner = this.q();
                    DispatchCallback homeCallback = new DispatchCallback(19, this);
                    ObserverAdapter observerAdapter = new ObserverAdapter(homeCallback, 12);
                    // Bound to the view lifecycle so each view recreation registers exactly one
                    // observer.
                    homeViewModel.d(viewLifecycleOwner, observerAdapter);

                    return relativeLayout;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);
        String errorMessage = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void D() {
        this.G_3 = true;
        this.binding = null;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        LayoutInflater layoutInflaterCopy = layoutInflater.cloneInContext(new k_2(layoutInflater, this));
        return layoutInflaterCopy;
    }

    @Override
    public final void H() {
        // The same maintenance jobs as HomeFragment run on every resume; this tab shows no
        // permission banners, so those are not refreshed here.
        this.G_3 = true;

        e_2 viewModelLazy = this.viewModelLazy;
        HomeViewModel homeViewModel = (HomeViewModel) viewModelLazy.getValue();
        Context context = this.P();
        v_2 viewModelScope = H_2.f(homeViewModel);
        c_2 dispatchers = C_2.b;
        w_2.k(viewModelScope, dispatchers, new PruneUninstalledAppsJob(context, homeViewModel, null), 2);

        HomeViewModel homeViewModel2 = (HomeViewModel) viewModelLazy.getValue();
        context = this.P();
        viewModelScope = H_2.f(homeViewModel2);
        w_2.k(viewModelScope, dispatchers, new StaleAppsCleaner(context, homeViewModel2, null), 2);

        HomeViewModel homeViewModel3 = (HomeViewModel) viewModelLazy.getValue();
        viewModelScope = H_2.f(homeViewModel3);
        w_2.k(viewModelScope, dispatchers, new SyncAppStatusJob(homeViewModel3, null), 2);

        CloseableUtils.refresh(this.P());
    }

    public final void inject() {
        k_2 hiltContextWrapper = this.hiltContext;
        // The wrapper is created once; hasBaseContext records whether the base context was present
        // at that time.
        if (hiltContextWrapper == null) {
            Context context = super.l();
            this.hiltContext = new k_2(context, this);
            context = super.l();
            this.hasBaseContext = f_2.v(context);
        }
    }

    @Override
    public final Object c() {
        // Double-checked lock; the volatile field makes the unlocked read valid.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final P_2 e() {
        P_2 factory = super.e();
        P_2 wrapFactory = K3.b_2.m(this, factory);
        return wrapFactory;
    }

    @Override
    public final Context l() {
        Context baseContext = super.l();
        // With no base context and none seen earlier, null is returned before attach.
        if (baseContext == null && !this.hasBaseContext) {
            return null;
        }
        this.inject();
        return this.hiltContext;
    }

    @Override
    public final void y(Activity activity) {
        this.G_3 = true;
        k_2 hiltContextWrapper = this.hiltContext;
        // Rejects re-attaching to a different activity, which would leave the wrapper pointing at
        // a stale context.
        boolean isAttachedActivity = hiltContextWrapper == null || g_2.b(hiltContextWrapper) == activity;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        l0_2.c(isAttachedActivity, message);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            HomeTabInjector injector = (HomeTabInjector) this.c();
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            HomeTabInjector injector = (HomeTabInjector) this.c();
            injector.getClass();
        }
    }
}
