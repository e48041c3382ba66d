package apps.lwnm.loveworld_appstore.dashboard.ui.updates;

import C5.p_2;

import F.Q_2;

import G1.e_2;

import Z4.d_2;

import a5.h_2;
import a5.s_2;

import app.detail.ui.UpdatesAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.db.AppStatus;

import databinding.ResetPasswordBinding;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import app.profile.ActionClickListener;
import app.profile.FunctionObserverAdapter;

import m0.H_2;

import app.model.AppDetails2;

import n5.q_2;

import app.updates.FragmentTaskProvider;
import app.updates.HiltFragment;
import app.updates.InstallStatusSync;
import app.updates.ProgressUpdateCoroutine;
import app.updates.StateValueProvider;
import app.updates.UpdatesStateHandler;

import x5.C_2;
import x5.w_2;

public final class UpdatesFragment extends HiltFragment {
    public ResetPasswordBinding binding;
    public UpdatesAdapter updatesAdapter;
    public final e_2 viewModel;
    public Q_2 notificationManager;
    public final h_2 pendingQueue;
    public boolean installInProgress;
    public final HashSet pendingPackageIds;
    public AppDetails2 pendingApp;
    public List apps;

    public UpdatesFragment() {
        A0.h_2 ownerProducer = new A0.h_2(1, this);
        d_2 owner = com.bumptech.glide.d_2.k(new A0.h_2(2, ownerProducer));
        this.viewModel = new e_2(q_2.a(UpdatesViewModel.class),
                new StateValueProvider(0, owner),
                new FragmentTaskProvider(this, 0, owner),
                new StateValueProvider(1, owner));
        this.pendingQueue = new h_2();
        this.pendingPackageIds = new HashSet();
        this.apps = s_2.d;
    }

    /**
     * Hides the update button when the list is empty or no app has a null status or
     * UPDATE_AVAILABLE; otherwise shows and enables it.
     */
    public static final void updateButtonVisibility(UpdatesFragment updatesFragment) {
        List list = updatesFragment.apps;
        // A null status counts as updatable, so apps whose status was never set still keep the
        // button visible.
        if (list.isEmpty() || !((List<AppDetails2>) list).stream().anyMatch(appDetails -> appDetails.status == null || appDetails.status == AppStatus.UPDATE_AVAILABLE)) {
            ((LinearLayout) updatesFragment.binding.updateButton).setVisibility(8);
            return;
        }
        ((TextView) updatesFragment.binding.statusText).setText(2131951794);
        ((LinearLayout) updatesFragment.binding.updateButton).setEnabled(true);
        ((LinearLayout) updatesFragment.binding.updateButton).setVisibility(0);
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Each required child view is looked up in turn, and i tracks the ID being checked so the
        // failure message can name it.
        View inflate = layoutInflater.inflate(2131492950, viewGroup, false);
        int i = 2131296502;
        TextView textView = (TextView) K3.b_2.i(inflate, 2131296502);
        if (textView != null) {
            i = 2131296543;
            TextView textView2 = (TextView) K3.b_2.i(inflate, 2131296543);
            if (textView2 != null) {
                i = 2131296772;
                ProgressBar progressBar = (ProgressBar) K3.b_2.i(inflate, 2131296772);
                if (progressBar != null) {
                    i = 2131296977;
                    TextView textView3 = (TextView) K3.b_2.i(inflate, 2131296977);
                    if (textView3 != null) {
                        i = 2131296978;
                        LinearLayout linearLayout = (LinearLayout) K3.b_2.i(inflate, 2131296978);
                        if (linearLayout != null) {
                            i = 2131296980;
                            RecyclerView recyclerView = (RecyclerView) K3.b_2.i(inflate, 2131296980);
                            if (recyclerView != null) {
                                // The binding is built only after all six child views are found;
                                // any missing one skips to the throw below.
                                this.binding = new ResetPasswordBinding((RelativeLayout) inflate, textView, textView2, progressBar, textView3, linearLayout, recyclerView);
                                this.notificationManager = new Q_2(P());
                                this.updatesAdapter = new UpdatesAdapter(new UpdatesStateHandler(this, 2));
                                P();
                                ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
                                ((RecyclerView) this.binding.recyclerView).setAdapter(this.updatesAdapter);
                                ((LinearLayout) this.binding.updateButton).setOnClickListener(new ActionClickListener(5, this));
                                ((UpdatesViewModel) this.viewModel.getValue()).state.d(q(), new FunctionObserverAdapter(new UpdatesStateHandler(this, 0), 3));
                                ((UpdatesViewModel) this.viewModel.getValue()).updateList.d(q(), new FunctionObserverAdapter(new UpdatesStateHandler(this, 1), 3));
                                return inflate;
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        // A missing view is a layout mismatch, so it fails at once instead of returning a
        // half-built screen.
        throw new NullPointerException(str);
    }

    @Override
    public final void D() {
        this.G_3 = true;
        // The binding is cleared here, so updateButtonVisibility and other binding users must not
        // run after this point.
        this.binding = null;
    }

    @Override
    public final void H() {
        this.G_3 = true;
        ((UpdatesViewModel) this.viewModel.getValue()).loadUpdates(P());
        installNextPending();
    }

    /**
     * Remembers the app so the result handler can report its outcome, and cancels the notification
     * keyed by the package name's hash.
     */
    public final void installApp(AppDetails2 appDetails) {
        this.pendingApp = appDetails;
        Context context = l();
        // The file name is the package name's hashCode as text, so two packages whose hashes
        // collide would share one file.
        File file = new File(context != null ? context.getFilesDir() : null, String.valueOf(appDetails.packageName.hashCode()));
        this.notificationManager.a(appDetails.packageName.hashCode());
        if (file.exists()) {
            // Nothing is started when the file is missing, and installInProgress then stays true
            // until a result with request code 1001 arrives.
            U(getInstallIntent(P(), file), 1001);
        }
    }

    @Override
    public final void onAppStatusChanged(String str, AppStatus appStatus, int i) {
        // Status changes may arrive off the UI thread, so the update is posted as a coroutine on
        // p_2.a within this fragment's scope.
        w_2.k(H_2.e(this), p_2.a, new ProgressUpdateCoroutine(this, str, appStatus, i, null), 2);
    }

    public final void installNextPending() {
        // takes the next queued app only when no install is running and the fragment state is at least 7
        if (!this.installInProgress && d >= 7) {
            h_2 queue = this.pendingQueue;
            AppDetails2 next = queue.isEmpty() ? null : (AppDetails2) queue.removeFirst();
            if (next != null) {
                // The flag is set before installApp so a second call cannot start another install
                // at the same time.
                this.installInProgress = true;
                installApp(next);
            }
        }
    }

    @Override
    public final void x(int i, int i2, Intent intent) {
        super.x(i, i2, intent);
        // 1001 is the request code used when the install intent is started in installApp
        if (1001 == i) {
            AppDetails2 appDetails = this.pendingApp;
            if (appDetails != null) {
                UpdatesViewModel value = (UpdatesViewModel) this.viewModel.getValue();
                Context context = P();
                // -1 is Activity.RESULT_OK; any other result, cancel included, is passed on as a
                // failure.
                boolean success = i2 == -1;
                w_2.k(H_2.f(value), C_2.b, new InstallStatusSync(value, appDetails, success, context, null), 2);
            }
            ((UpdatesViewModel) this.viewModel.getValue()).loadUpdates(O());
            this.installInProgress = false;
            installNextPending();
        }
    }
}
