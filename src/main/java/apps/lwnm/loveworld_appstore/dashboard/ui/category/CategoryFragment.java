/*
 * Shows the category list in a three-column grid and starts its loading, and carries the Hilt
 * plumbing that gives the fragment a component and a wrapped context. Creating the view builds the
 * binding and attaches an UpdatesAdapter. It then observes the view model's categoriesState
 * through the view's lifecycle and launches a cached load and a network fetch in the view model's
 * scope. The view model comes from a ViewModelLazy and outlives the view, so its category list and
 * both loads persist across view rebuilds. inject() builds the wrapped context once, and
 * generatedComponent() builds the component manager once under a lock.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.category;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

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

import holder.CategoryFragmentBinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.model.CategoryModel;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import status.ResultStatus;

import app.profile.FunctionObserverAdapter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Implements GeneratedComponentManager so the component can be fetched from the fragment itself;
 * onAttach casts that component to FragmentInjector.
 */
public final class CategoryFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built by inject() from the fragment's unwrapped context; null until the first inject() and
     * reused afterwards, so getContext() returns the same object each time.
     */
    public ContextWrapper hiltContext;
    /**
     * Holds the result of Hilt's FragmentGetContextFix check, taken in inject(); when true,
     * getContext() still returns the wrapper after the base context is gone.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Makes the entry-point step in onAttach run once per fragment instance, even when both
     * onAttach overloads execute.
     */
    public boolean injected;

    public UpdatesAdapter categoryAdapter;
    public CategoryFragmentBinding binding;
    /**
     * Creates CategoryViewModel on its first getValue() and returns that same instance afterwards.
     */
    public final ViewModelLazy viewModelLazy;

    public CategoryFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        CategoryViewModelSupplier storeSupplier = new CategoryViewModelSupplier(this, 0);
        CategoryViewModelSupplier extrasSupplier = new CategoryViewModelSupplier(this, 1);
        CategoryViewModelSupplier factorySupplier = new CategoryViewModelSupplier(this, 2);
        // ViewModelLazy takes its producers in the order store, factory, extras, so the supplier
        // built with 2 is passed third and the one built with 1 is passed last.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        // Guards the creation in generatedComponent(); componentManager is volatile so the unlocked
        // first read sees a fully built instance.
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Fails with NullPointerException if any of the three child views is missing, even though only
     * the recycler and progress bar go into the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // viewId always holds the id of the lookup in progress, so the exception below names the
        // view that failed; a layout without category_titles stops at the second check with viewId
        // set to R.id.category_titles.
        int viewId = R.id.category_recycler;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.category_recycler);
        if (recyclerView != null) {
            // The layout root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            viewId = R.id.category_titles;
            TextView titlesView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.category_titles);
            if (titlesView != null) {
                viewId = R.id.progress_bar_layout;
                ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
                if (progressBar != null) {
                    // binding is set here and cleared in onDestroyView(), so the checks below only
                    // pass between view creation and view destruction.
                    this.binding = new CategoryFragmentBinding(relativeLayout, recyclerView, progressBar);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                    CategoryCallback categoryCallback = new CategoryCallback(this, 1);
                    this.categoryAdapter = new UpdatesAdapter(categoryCallback);
                    CategoryFragmentBinding categoryFragmentBinding = this.binding;
                    Intrinsics.checkNotNull(categoryFragmentBinding);
                    RecyclerView categoryRecycler = categoryFragmentBinding.categoryRecycler;
                    // Three columns per row; requireContext() goes through the overridden
                    // getContext(), so this is Hilt's wrapper.
                    GridLayoutManager gridLayout = new GridLayoutManager(requireContext(), 3);
                    categoryRecycler.setLayoutManager(gridLayout);
                    CategoryFragmentBinding categoryFragmentBinding2 = this.binding;
                    Intrinsics.checkNotNull(categoryFragmentBinding2);
                    RecyclerView categoryRecycler2 = categoryFragmentBinding2.categoryRecycler;
                    UpdatesAdapter adapter = this.categoryAdapter;
                    // Kotlin's lateinit check; the adapter was assigned just above, so the throw
                    // branch is not taken here.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    } else {
                        categoryRecycler2.setAdapter(adapter);
                    }
                    ViewModelLazy viewModelLazy = this.viewModelLazy;
                    // This first getValue() creates or fetches the view model, so the fragment
                    // must already be attached.
                    MutableLiveData categoryClick = ((CategoryViewModel) viewModelLazy.getValue()).categoriesState;
                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                    CategoryCallback categoryCallback2 = new CategoryCallback(this, 0);
                    FunctionObserverAdapter observerAdapter = new FunctionObserverAdapter(categoryCallback2, 10);
                    // Tied to the view's lifecycle owner, so updates stop once the view is
                    // destroyed and each rebuilt view registers its own observer.
                    categoryClick.observe(viewLifecycleOwner, observerAdapter);
                    CategoryViewModel categoryModel = (CategoryViewModel) viewModelLazy.getValue();
                    Context requireContext = this.requireContext();
                    // LOADING is posted only while the list is empty; when the view model already
                    // holds categories from an earlier view, the state is left as it is while both
                    // loads run again.
                    if (categoryModel.categories.isEmpty()) {
                        MutableLiveData categoriesState = categoryModel.categoriesState;
                        CategoryModel model = new CategoryModel(ResultStatus.LOADING, "", categoryModel.categories);
                        categoriesState.setValue(model);
                    }
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(categoryModel);
                    // The cached load runs on the IO dispatcher, the network fetch on the default;
                    // both run in the view model scope, so they outlive this view and are not
                    // cancelled when it is destroyed.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCachedCategories(categoryModel, null));
                    // EmptyCoroutineContext adds nothing, so this job runs on viewModelScope's own
                    // dispatcher, which the AndroidX library sets to the main dispatcher.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(categoryModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCategories(categoryModel, requireContext, null));
                    return relativeLayout;
                }
            }
        }
        // getResourceName turns viewId into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the view references are dropped; the view model, its data and the loads it launched
        // stay alive.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater it = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone bound to Hilt's wrapper gives inflated views the wrapped
        // context instead of the plain one.
        LayoutInflater newInstance = it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this));
        return newInstance;
    }

    /**
     * Builds the wrapper only on the first call; later calls do nothing because hiltContext is no
     * longer null. Both super.getContext() calls read the fragment's unwrapped context.
     */
    public final void inject() {
        ContextWrapper contextWrapper = this.hiltContext;
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            Context currentContext = super.getContext();
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(currentContext);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one FragmentComponentManager at most, even with concurrent callers.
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
        // The host must be app.di.HiltBaseActivity, whose factory is returned; any other host
        // fails this cast, and requireActivity() throws when the fragment is not attached.
        ViewModelProvider.Factory wrappedFactory = ((app.di.HiltBaseActivity) requireActivity()).getDefaultViewModelProviderFactory();
        return wrappedFactory;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag was not set; otherwise
        // inject() makes sure the wrapper exists before it is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.inject();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Passes when no wrapper exists yet or when the wrapper belongs to this same activity;
        // attaching to a different activity after a wrapper was built fails with
        // IllegalStateException.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String errorMessage = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(sameContext, errorMessage);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            // The component must implement FragmentInjector or this cast fails with
            // ClassCastException.
            FragmentInjector entryPoint = (FragmentInjector) this.generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment, so the flag check below stops the entry-point step from running twice.
        super.onAttach(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector entryPoint = (FragmentInjector) this.generatedComponent();
            entryPoint.getClass();
        }
    }
}
