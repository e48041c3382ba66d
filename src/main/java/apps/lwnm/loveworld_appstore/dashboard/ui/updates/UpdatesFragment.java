/*
 * Shows installed apps that have updates and installs them one at a time. onResume asks the view
 * model to reload the list, and two LiveData streams from the view model feed back through
 * UpdatesStateHandler observers. When the user selects an app, onAppSelected adds it to
 * pendingQueue. installNextPending then takes the head of the queue, but only while no install is
 * running and the fragment is resumed. installApp starts the install intent with request code
 * 1001, and onActivityResult reports the outcome and clears installInProgress before draining the
 * next item. The installInProgress flag and pendingApp link each install request to its result.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.updates;


import apps.lwnm.loveworld_appstore.R;
import androidx.core.app.NotificationManagerCompat;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import app.detail.ui.UpdatesAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.db.AppStatus;

import app.databinding.UpdatesBinding;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import app.profile.ActionClickListener;
import app.profile.FunctionObserverAdapter;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.model.AppDetails2;

import kotlin.jvm.internal.Reflection;

import fragments.FragmentViewModelProvider;
import app.di.BaseFragment;
import app.updates.InstallStatusSyncKt;
import app.updates.ProgressUpdateCoroutine;
import app.updates.StateValueProvider;
import app.updates.UpdatesStateHandler;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdatesFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that reads it, including
     * updateButtonVisibility, must run only while the view exists.
     */
    public UpdatesBinding binding;
    public UpdatesAdapter updatesAdapter;
    /**
     * Resolved on the first getValue call, with this fragment as the store owner, so the view
     * model outlives view recreation.
     */
    public final ViewModelLazy viewModel;
    public NotificationManagerCompat notificationManager;
    /**
     * First-in, first-out list of apps waiting to install: onAppSelected appends to the tail and
     * installNextPending removes from the head.
     */
    public final ArrayDeque pendingQueue;
    /**
     * True from the moment an app leaves the queue until its activity result arrives or its file
     * turns out to be missing; while it is true, no second install starts.
     */
    public boolean installInProgress;
    public final HashSet pendingPackageIds;
    /**
     * Last app handed to installApp; onActivityResult reads it to know which app the result
     * belongs to.
     */
    public AppDetails2 pendingApp;
    /**
     * Starts as an empty list so that updateButtonVisibility hides the button before any data
     * arrives.
     */
    public List apps;

    public UpdatesFragment() {
        kotlin.jvm.functions.Function0 ownerProducer = () -> this;
        // LazyThreadSafetyMode.NONE does no locking, so the owner must only be read from a single
        // thread.
        Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (androidx.lifecycle.ViewModelStoreOwner) ownerProducer.invoke());
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UpdatesViewModel.class),
                new StateValueProvider(0, owner),
                new FragmentViewModelProvider(this, 2),
                new StateValueProvider(1, owner));
        this.pendingQueue = new ArrayDeque();
        this.pendingPackageIds = new HashSet();
        this.apps = CollectionsKt.emptyList();
    }

    /**
     * Shows the button when at least one app has status UPDATE_AVAILABLE or no status at all. For
     * example, [INSTALLED, UPDATE_AVAILABLE] makes it visible, while [INSTALLED] or an empty list
     * hides it.
     */
    public static final void updateButtonVisibility(UpdatesFragment updatesFragment) {
        List list = updatesFragment.apps;
        if (list.isEmpty() || !((List<AppDetails2>) list).stream().anyMatch(appDetails -> appDetails.status == null || appDetails.status == AppStatus.UPDATE_AVAILABLE)) {
            updatesFragment.binding.updateButton.setVisibility(View.GONE);
            return;
        }
        // Restores the label and re-enables the button every time it is shown.
        updatesFragment.binding.updateAllTxt.setText(R.string.update_all);
        updatesFragment.binding.updateButton.setEnabled(true);
        updatesFragment.binding.updateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child view is looked up in turn, and viewId tracks the ID being checked so the
        // failure message can name it.
        View rootView = inflater.inflate(R.layout.fragment_updates, container, false);
        int viewId = R.id.empty_text;
        TextView emptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.empty_text);
        if (emptyText != null) {
            viewId = R.id.header_title;
            TextView headerTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header_title);
            if (headerTitle != null) {
                viewId = R.id.progress_bar;
                ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                if (progressBar != null) {
                    viewId = R.id.update_all_text;
                    TextView updateAllText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.update_all_text);
                    if (updateAllText != null) {
                        viewId = R.id.update_all_button;
                        LinearLayout updateAllButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.update_all_button);
                        if (updateAllButton != null) {
                            viewId = R.id.updates_list;
                            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.updates_list);
                            if (recyclerView != null) {
                                this.binding = new UpdatesBinding((RelativeLayout) rootView, emptyText, headerTitle, progressBar, updateAllText, updateAllButton, recyclerView);
                                // installApp uses this to cancel the app's notification before
                                // installing.
                                this.notificationManager = NotificationManagerCompat.from(requireContext());
                                this.updatesAdapter = new UpdatesAdapter(new UpdatesStateHandler(this, 2));
                                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                                this.binding.recyclerView.setAdapter(this.updatesAdapter);
                                this.binding.updateButton.setOnClickListener(new ActionClickListener(5, this));
                                ((UpdatesViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new UpdatesStateHandler(this, 0), 3));
                                ((UpdatesViewModel) this.viewModel.getValue()).updateList.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new UpdatesStateHandler(this, 1), 3));
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Names the first ID that was not found. For example, if progress_bar is missing, viewId
        // still holds R.id.progress_bar when the loop falls through to here.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree; using the binding after this
        // point throws.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((UpdatesViewModel) this.viewModel.getValue()).loadUpdates(requireContext());
        // installNextPending refuses to start while the fragment is paused, so apps queued during
        // the pause begin here.
        installNextPending();
    }

    public final void installApp(AppDetails2 appDetails) {
        this.pendingApp = appDetails;
        Context context = getContext();
        // The file name is the decimal hash code of the package name. For example, "ab" hashes to
        // 97*31+98 = 3105, so the file is named "3105".
        File file = new File(context != null ? context.getFilesDir() : null, String.valueOf(appDetails.packageName.hashCode()));
        // The notification is keyed by the same hash as the file, so this clears that app's
        // notification.
        this.notificationManager.cancel(appDetails.packageName.hashCode());
        if (file.exists()) {
            // Nothing is started when the file is missing; the queue then moves on, as no result
            // with request code 1001 will arrive.
            startActivityForResult(getInstallIntent(requireContext(), file), 1001);
        } else {
            // Clearing the flag lets the recursive call take the next app; the recursion stops
            // once the queue is empty.
            this.installInProgress = false;
            installNextPending();
        }
    }

    @Override
    public final void onAppStatusChanged(String packageName, AppStatus status, int progress) {
        // Status changes may arrive off the UI thread, so the update is posted as a coroutine on
        // the main dispatcher within this fragment's scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(this, packageName, status, progress, null));
    }

    /**
     * The user tapped "install" on a downloaded update: it is installed after any install already
     * under way.
     */
    public final void onAppSelected(AppDetails2 appDetails) {
        this.pendingQueue.addLast(appDetails);
        installNextPending();
    }

    public final void installNextPending() {
        // takes the next queued app only when no install is running and the fragment is resumed
        if (!this.installInProgress && isResumed()) {
            ArrayDeque queue = this.pendingQueue;
            AppDetails2 next = queue.isEmpty() ? null : (AppDetails2) queue.removeFirst();
            if (next != null) {
                // The flag is set before installApp runs, so a reentrant call cannot take a second
                // app at the same time.
                this.installInProgress = true;
                installApp(next);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when the install intent is started in installApp
        if (1001 == requestCode) {
            AppDetails2 appDetails = this.pendingApp;
            if (appDetails != null) {
                UpdatesViewModel value = (UpdatesViewModel) this.viewModel.getValue();
                Context context = requireContext();
                // Any result other than RESULT_OK, cancel included, is passed on as a
                // failure.
                boolean success = resultCode == Activity.RESULT_OK;
                // The work runs in the view model's scope on the IO dispatcher, with appDetails
                // and success captured as locals, so it does not depend on the fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> InstallStatusSyncKt.InstallStatusSync(value, appDetails, success, context, continuation));
            }
            ((UpdatesViewModel) this.viewModel.getValue()).loadUpdates(requireActivity());
            // Releasing the flag and then draining the queue starts the next waiting app, if there
            // is one.
            this.installInProgress = false;
            installNextPending();
        }
    }
}
