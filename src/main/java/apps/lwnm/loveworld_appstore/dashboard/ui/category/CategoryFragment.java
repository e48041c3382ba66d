package apps.lwnm.loveworld_appstore.dashboard.ui.category;

import G1.e_2;

import T4.g_2;
import T4.k_2;

import V0.f_2;

import V3.l0_2;

import V4.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;

import categories.CategoryCallback;
import categories.CategoryViewModelSupplier;
import app.dashboard.category.FetchCategories;
import categories.FragmentInjector;
import app.dashboard.category.LoadCachedCategories;

import app.detail.ui.UpdatesAdapter;

import holder.DatabaseHolder;

import j0.T_2;
import j0.t_2;

import m0.H_2;
import m0.P_2;
import m0.y_2;

import app.model.CategoryModel;

import n5.d_2;
import n5.i_2;
import n5.q_2;

import result.ResultStatus;

import reviews.ObserverAdapter;

import x5.C_2;
import x5.v_2;
import x5.w_2;

/**
 * Hilt-style fragment: it wraps its context and inflater so injection resolves against this
 * fragment, and it carries its own lazy component holder.
 */
public final class CategoryFragment extends t_2 implements b_2 {

    public k_2 hiltContext;
    public boolean hasBaseContext;
    public volatile g_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public UpdatesAdapter categoryAdapter;
    public DatabaseHolder binding;
    public final e_2 viewModelLazy;

    public CategoryFragment() {
        d_2 viewModelClass = q_2.a(CategoryViewModel.class);
        CategoryViewModelSupplier storeSupplier = new CategoryViewModelSupplier(this, 0);
        CategoryViewModelSupplier extrasSupplier = new CategoryViewModelSupplier(this, 1);
        CategoryViewModelSupplier factorySupplier = new CategoryViewModelSupplier(this, 2);
        // The view model is created lazily on first getValue, so the constructor never touches the
        // fragment's store or factory before attach.
        viewModelLazy = new e_2(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        // Guards the double-checked creation in c(); componentManager is volatile so the unlocked
        // first read sees a fully built instance.
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        i_2.f("inflater", inflater);
        // Each required child is looked up in turn, and viewId tracks the one being checked, so
        // the exception at the end names the first missing view.
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        int viewId = R.id.category_recycler;
        RecyclerView recyclerView = (RecyclerView) K3.b_2.i(rootView, R.id.category_recycler);
        if (recyclerView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            viewId = R.id.category_titles;
            TextView textView = (TextView) K3.b_2.i(rootView, R.id.category_titles);
            if (textView != null) {
                viewId = R.id.progress_bar_layout;
                ProgressBar progressBar = (ProgressBar) K3.b_2.i(rootView, R.id.progress_bar_layout);
                if (progressBar != null) {
                    // binding is set here and cleared in D(), so the i_2.c null checks below only
                    // pass between view creation and view destruction.
                    this.binding = new DatabaseHolder(relativeLayout, recyclerView, progressBar, 6);
                    i_2.e("getRoot(...)", relativeLayout);
                    CategoryCallback categoryCallback = new CategoryCallback(this, 1);
                    this.categoryAdapter = new UpdatesAdapter(categoryCallback);
                    DatabaseHolder bindingHolder = this.binding;
                    i_2.c(bindingHolder);
                    RecyclerView categoryRecycler = (RecyclerView) bindingHolder.categoryRecycler;
                    this.P();
                    // The grid has three columns.
                    GridLayoutManager gridLayout = new GridLayoutManager(3);
                    categoryRecycler.setLayoutManager(gridLayout);
                    DatabaseHolder bindingHolder2 = this.binding;
                    i_2.c(bindingHolder2);
                    RecyclerView categoryRecycler2 = (RecyclerView) bindingHolder2.categoryRecycler;
                    UpdatesAdapter adapter = this.categoryAdapter;
                    if (adapter == null) {
                        i_2.m("categoryAdapter");
                        throw null;
                    } else {
                        categoryRecycler2.setAdapter(adapter);
                    }
                    e_2 viewModelLazy = this.viewModelLazy;
                    // Observes with the view lifecycle owner, not the fragment, so the observer is
                    // dropped when the view is destroyed and not doubled when the view is
                    // recreated.
                    y_2 categoryClick = ((CategoryViewModel) viewModelLazy.getValue()).categoriesState;
                    T_2 viewLifecycleOwner = this.q();
                    CategoryCallback categoryCallback2 = new CategoryCallback(this, 0);
                    ObserverAdapter observerAdapter = new ObserverAdapter(categoryCallback2, 10);
                    categoryClick.d(viewLifecycleOwner, observerAdapter);
                    CategoryViewModel categoryModel = (CategoryViewModel) viewModelLazy.getValue();
                    Context requireContext = this.P();
                    // LOADING is published only when nothing is held yet; on view recreation,
                    // existing categories stay visible while the refresh runs.
                    if (categoryModel.categories.isEmpty()) {
                        y_2 categoriesState = categoryModel.categoriesState;
                        CategoryModel model = new CategoryModel(ResultStatus.LOADING, "", categoryModel.categories);
                        categoriesState.e(model);
                    }
                    v_2 viewModelScope = H_2.f(categoryModel);
                    // The cached load runs on C_2.b and the network fetch on the scope default;
                    // both run in the view model scope, so they outlive this view and are not
                    // cancelled when it is destroyed.
                    w_2.k(viewModelScope, C_2.b, new LoadCachedCategories(categoryModel, null), 2);
                    w_2.k(H_2.f(categoryModel), null, new FetchCategories(categoryModel, requireContext, null), 3);
                    return relativeLayout;
                }
            }
        }
        // Reached only when one of the lookups above returned null; viewId then names that view.
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void D() {
        this.G_3 = true;
        // Drops the view references so the destroyed view hierarchy is not held while the fragment
        // lives on.
        this.binding = null;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater it = super.F(savedInstanceState);
        // Inflated views get the wrapped context, so anything injected through their context
        // resolves against this fragment.
        LayoutInflater newInstance = it.cloneInContext(new k_2(it, this));
        return newInstance;
    }

    /**
     * Creates the context wrapper once; later calls do nothing while hiltContext is set.
     */
    public final void inject() {
        k_2 contextWrapper = this.hiltContext;
        if (contextWrapper == null) {
            Context baseContext = super.l();
            this.hiltContext = new k_2(baseContext, this);
            Context currentContext = super.l();
            this.hasBaseContext = f_2.v(currentContext);
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking: at most one g_2 is ever built, even with concurrent callers.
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
        P_2 wrappedFactory = K3.b_2.m(this, factory);
        return wrappedFactory;
    }

    @Override
    public final Context l() {
        // Before attach there is no base context; null is returned instead of building a wrapper
        // around nothing.
        if (super.l() == null && !this.hasBaseContext) {
            return null;
        }
        this.inject();
        return this.hiltContext;
    }

    @Override
    public final void y(Activity activity) {
        this.G_3 = true;
        k_2 contextWrapper = this.hiltContext;
        // A retained fragment re-attached to a different activity would keep a wrapper bound to
        // the old one, so this check fails fast in that case.
        boolean sameContext = contextWrapper == null || g_2.b(contextWrapper) == activity;
        String errorMessage = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        l0_2.c(sameContext, errorMessage);
        this.inject();
        // The injected flag makes injection run once, even though both attach callbacks reach this
        // point.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector entryPoint = (FragmentInjector) this.c();
            entryPoint.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector entryPoint = (FragmentInjector) this.c();
            entryPoint.getClass();
        }
    }
}
