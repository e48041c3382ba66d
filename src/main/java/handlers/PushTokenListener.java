/*
 * Receives the result of an asynchronous push-token fetch. When the fetch succeeded with a
 * non-null token, it starts a coroutine in the dashboard view model's scope that runs
 * TokenUploadBlock with that token.
 */
package handlers;

import androidx.lifecycle.ViewModelKt;

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dashboard.TokenUploadBlock;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Completion of the dashboard's push-token fetch (kind 10): a token that arrives is sent to the
 * store (POST v2/notifications/token); a failed fetch sends nothing.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final int kind;
    public final DashboardActivity activity;

    public PushTokenListener(int kind, DashboardActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed task or a null token ends here, with no coroutine launched and no retry.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        DashboardViewModel viewModel = (DashboardViewModel) this.activity.dashboardViewModel.getValue();
        // viewModelScope ties the upload to the view model, so clearing the view model cancels an
        // upload still running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenUploadBlock(viewModel, task.getResult(), null));
    }
}
