/*
 * Shows the user's apps in a vertical list and reacts to their actions. onCreateView builds the
 * view binding by hand, attaches an AppListAdapter, hooks up click and scroll listeners, observes
 * the view model's state and apps LiveData, then asks the view model to load. onResume,
 * onAppAction and onActivityResult each start a coroutine. onResume hands appList to a status
 * refresher, and onAppAction forwards the action. onActivityResult also marks pendingApp and
 * pushes appList back into the adapter. binding is only valid between onCreateView and
 * onDestroyView, and onCreateView must set myAppsAdapter before onActivityResult uses it.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.myapps;


import apps.lwnm.loveworld_appstore.R;
import scrolling.RecyclerScrollListener;

import androidx.core.app.NotificationManagerCompat;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.db.AppStatus;

import app.profile.ActionClickListener;
import app.profile.FunctionObserverAdapter;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.listing.AppListAdapter;

import app.model.AppDetails2;

import layouts.MyAppsBinding;

import fragments.AppActionHandler;
import app.myapps.AppInstallUpdater;
import fragments.BaseFragment;
import fragments.FragmentViewModelProvider;
import fragments.MyAppsCallback;
import app.myapps.MyAppsStatusRefresher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MyAppsFragment extends BaseFragment {
    /**
     * Holds the MyAppsViewModel lazily. Nothing is built until getViewModel first calls getValue,
     * and later calls return the same instance.
     */
    public final ViewModelLazy viewModelLazy;
    public AppListAdapter myAppsAdapter;
    public NotificationManagerCompat notificationManager;
    public MyAppsBinding binding;
    /**
     * Copied into the adapter's isLoading flag when an activity result refreshes the list.
     */
    public boolean isSelectionMode;
    /**
     * The app that an activity result with request code 1001 applies to. When it is null, such a
     * result only refreshes the list.
     */
    public AppDetails2 pendingApp;
    /**
     * Starts as an empty list rather than null, so the not-null checks in onResume and
     * onActivityResult pass before any data arrives.
     */
    public List appList = CollectionsKt.emptyList();

    public MyAppsFragment() {
        // The three providers differ only by their int argument. Passing them to ViewModelLazy
        // creates nothing yet.
        final kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(MyAppsViewModel.class);
        final FragmentViewModelProvider storeProducer = new FragmentViewModelProvider(this, 0);
        final FragmentViewModelProvider factoryProducer = new FragmentViewModelProvider(this, 1);
        final FragmentViewModelProvider extrasProducer = new FragmentViewModelProvider(this, 2);
        
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /**
     * Each required child is looked up in turn. If any lookup returns null, control falls through
     * to the end of the method, which throws with that view's ID name. The binding is stored and
     * the root returned only when all five views are found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, 
            ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // machinery adds the view itself.
        View view = inflater.inflate(R.layout.fragment_my_apps, container, false);
        
        // viewId always holds the ID being looked up, so a missing view is reported by its
        // own resource name.
        int viewId = R.id.empty_text;
        TextView emptyText = ViewBindings.findChildViewById(view, R.id.empty_text);
        if (emptyText != null) {
            viewId = R.id.header_title;
            // header_title must exist, but it is only checked and is not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.header_title) != null) {
                viewId = R.id.my_apps_list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.my_apps_list);
                if (recyclerView != null) {
                    viewId = R.id.progress_bar;
                    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        viewId = R.id.install_all;
                        TextView installAllText = ViewBindings.findChildViewById(view, R.id.install_all);
                        if (installAllText != null) {
                            // The inflated root must be a RelativeLayout, or this cast fails.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            MyAppsBinding result = new MyAppsBinding(relativeLayout, emptyText, recyclerView, progressBar, installAllText);
                            binding = result;
                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");

                            // requireContext throws IllegalStateException if the fragment is not
                            // attached to a context.
                            Context context = requireContext();
                            notificationManager = NotificationManagerCompat.from(context);
                            // Adapter callbacks return to this fragment through a MyAppsCallback
                            // with argument 2. The two observers below use 0 and 1.
                            myAppsAdapter = new AppListAdapter(new MyAppsCallback(this, 2));
                            
                            MyAppsBinding binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            RecyclerView listView = binding.listView;
                            requireContext();
                            // Vertical and not reversed, so items run from top to bottom in list
                            // order.
                            listView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                            MyAppsBinding mBinding = this.binding;
                            Intrinsics.checkNotNull(mBinding);
                            mBinding.listView.setAdapter(myAppsAdapter);

                            MyAppsBinding adapterBinding = this.binding;
                            Intrinsics.checkNotNull(adapterBinding);
                            adapterBinding.actionView.setOnClickListener(new ActionClickListener(12, this));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.listView.addOnScrollListener(new RecyclerScrollListener(3, this));

                            // Both observers are bound to the view's lifecycle owner. They stop
                            // receiving values once onDestroyView runs, so they never touch the
                            // cleared binding.
                            getViewModel().stateLiveData.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new MyAppsCallback(this, 0), 10));

                            getViewModel().appsLiveData.observe(
                                getViewLifecycleOwner(),
                                new FunctionObserverAdapter(new MyAppsCallback(this, 1), 10)
                            );

                            // The view model returns at once when currentPage equals nextPage, so
                            // recreating the view does not reload a list that is already loaded.
                            getViewModel().loadApps(requireContext());

                            return relativeLayout;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, and viewId still holds that
        // view's ID.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept. Code that reads binding
        // before the next onCreateView fails its not-null check.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The refresher runs in the view model's scope on the Default dispatcher. It keeps running
        // after the view goes away and is cancelled only when the view model is cleared. It
        // receives the context and the appList reference as they are at this resume.
        MyAppsViewModel myAppsViewModel = getViewModel();
        Context requireContext = requireContext();
        List list = this.appList;
        Intrinsics.checkNotNullParameter(list, "list");
        
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(myAppsViewModel),
            Dispatchers.getDefault(), CoroutineStart.DEFAULT,
            (scope, continuation) -> new MyAppsStatusRefresher(myAppsViewModel, requireContext, list).run(continuation)
        );
    }

    public final MyAppsViewModel getViewModel() {
        return (MyAppsViewModel)this.viewModelLazy.getValue();
    }

    /**
     * The handler runs in the fragment's lifecycle scope on the main thread, so it is cancelled
     * when the fragment is destroyed. The package ID, status and list position are passed through
     * unchanged.
     */
    @Override
    public final void onAppAction(String packageId, AppStatus status, int position) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(status, "status");
        
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            Dispatchers.getMain(), CoroutineStart.DEFAULT,
            new AppActionHandler(this, packageId, status, position, null)
        );
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only request code 1001 is handled here, and RESULT_OK counts as success.
        if (1001 == requestCode) {
            // Read into a local once, so the lambda below captures this exact object even if the
            // field changes later.
            AppDetails2 appDetails = this.pendingApp;
            if (appDetails != null) {
                MyAppsViewModel myAppsViewModel = getViewModel();
                Context requireContext = requireContext();
                // RESULT_OK is -1, so resultCode -1 gives true, and 0 (RESULT_CANCELED) or any
                // other code gives false.
                boolean success = Activity.RESULT_OK == resultCode;
                
                BuildersKt.launch(
                    ViewModelKt.getViewModelScope(myAppsViewModel),
                    Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new AppInstallUpdater(myAppsViewModel, appDetails, success, requireContext).run(continuation)
                );
            }
            
            // Set right away on the main thread, while the updater launched above runs separately
            // on the Default dispatcher. For example, resultCode -1 gives INSTALLED and resultCode
            // 0 gives CANCELLED.
            AppDetails2 pendingApp = this.pendingApp;
            if (pendingApp != null) {
                pendingApp.status = Activity.RESULT_OK == resultCode ? AppStatus.INSTALLED : AppStatus.CANCELLED;
            }
            
            AppListAdapter adapter = myAppsAdapter;
            // Null means onCreateView never ran. The Kotlin intrinsic always throws, so the
            // following throw is never reached.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myAppsAdapter");
                throw null;
            } else {
                List list = this.appList;
                boolean loading = this.isSelectionMode;
                Intrinsics.checkNotNullParameter(list, "list");
                
                // The adapter receives appList and the selection flag again and then redraws. This
                // runs for every 1001 result, even when pendingApp is null.
                adapter.items = list;
                adapter.isLoading = loading;
                adapter.refresh();
            }
        }
    }
}
