/*
 * Serves as both a one-argument function and an AppListCallback for the my-apps tab, with kind
 * choosing the branch. Kind 0 turns a page result into progress, message and rows, then starts a
 * background refresh of the rows' statuses. Kind 1 redraws rows from an already resolved list, and
 * kind 2 hands an app's downloaded APK to the package installer. Every kind acts on state kept on
 * the fragment: its binding, appList, isSelectionMode, myAppsAdapter and pendingApp.
 */
package fragments;

import apps.lwnm.loveworld_appstore.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.listing.AppListAdapter;
import app.model.AppDetails2;
import app.model.MyAppsModel;
import app.myapps.MyAppsStatusRefresher;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsViewModel;

import callbacks.AppListCallback;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The my-apps tab's handlers, by kind: 0 the page results (stateLiveData), 1 the rows with their
 * statuses resolved (appsLiveData), 2 the list's owner, which installs a downloaded app.
 */
public final class MyAppsCallback extends Lambda implements Function1, AppListCallback {
    public final MyAppsFragment fragment;
    public final int kind;

    public MyAppsCallback(MyAppsFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MyAppsFragment fragment = this.fragment;
        // With no binding, each kind returns without doing anything, including kind 2's install.
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0: {
                MyAppsModel model = (MyAppsModel) value;
                switch (model.status) {
                    case LOADING:
                        fragment.binding.progressBar.setVisibility(View.VISIBLE);
                        fragment.binding.messageView.setVisibility(View.GONE);
                        break;
                    case SUCCESS: {
                        fragment.binding.progressBar.setVisibility(View.GONE);
                        // hasMore is kept in isSelectionMode, which showRows then passes to the
                        // adapter as isLoading to show the footer.
                        fragment.isSelectionMode = model.hasMore;
                        showRows(model.apps);
                        // The message shows only for an empty result, such as zero apps, though
                        // its text is set on every success.
                        fragment.binding.messageView.setVisibility(model.apps.isEmpty() ? View.VISIBLE : View.GONE);
                        fragment.binding.messageView.setText(R.string.no_apps_found);
                        // The rows' statuses come from the device and the App table, off the main thread.
                        MyAppsViewModel viewModel = fragment.getViewModel();
                        Context context = fragment.requireContext();
                        List<AppDetails2> apps = model.apps;
                        // Launched in the view model's scope on the Default dispatcher, with the
                        // view model, context and list captured before the lambda runs.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> new MyAppsStatusRefresher(viewModel, context, apps).run(continuation));
                        break;
                    }
                    case SESSION_EXPIRED: {
                        Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                        // The current activity is finished after starting login, so back does not
                        // return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        fragment.startActivity(intent);
                        fragment.requireActivity().finish();
                        break;
                    }
                    // For other statuses, the message with the result's text is shown only when
                    // the page is empty; rows already shown stay as they are.
                    default:
                        fragment.binding.progressBar.setVisibility(View.GONE);
                        fragment.isSelectionMode = model.hasMore;
                        if (model.apps.isEmpty()) {
                            fragment.binding.messageView.setVisibility(View.VISIBLE);
                            fragment.binding.messageView.setText(model.message);
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Kind 1 only redraws rows; the progress bar and message are left as they are.
                showRows((List) value);
                return Unit.INSTANCE;
            default:
                onAppClick((AppDetails2) value);
                return Unit.INSTANCE;
        }
    }

    /** Shows the rows, with the footer while more pages remain, and "install all" while an app is not on the device. */
    private void showRows(List apps) {
        MyAppsFragment fragment = this.fragment;
        // AppActionHandler searches this same list when a status report arrives.
        fragment.appList = apps;
        AppListAdapter adapter = fragment.myAppsAdapter;
        adapter.items = apps;
        adapter.isLoading = fragment.isSelectionMode;
        adapter.refresh();
        boolean anyNew = false;
        for (Object app : apps) {
            // anyNew ends true if at least one row has a null status; for rows with statuses [set,
            // null, set], the action view is shown.
            anyNew |= ((AppDetails2) app).status == null;
        }
        fragment.binding.actionView.setVisibility(anyNew ? View.VISIBLE : View.GONE);
    }

    /** A row whose download is ready: its APK goes to the package installer; the result comes back as 1001. */
    @Override
    public final void onAppClick(AppDetails2 app) {
        MyAppsFragment fragment = this.fragment;
        // The file name is the decimal hashCode of the package name, so it can be negative, for
        // example "-1234".
        File file = new File(fragment.requireContext().getFilesDir(), String.valueOf(app.packageName.hashCode()));
        // Without the file, the tap does nothing.
        if (file.exists()) {
            // Stored before the installer starts, so the app is known when request 1001 returns.
            fragment.pendingApp = app;
            fragment.startActivityForResult(BaseFragment.getInstallIntent(fragment.requireContext(), file), 1001);
        }
    }
}
