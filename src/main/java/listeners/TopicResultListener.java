package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;

/**
 * Reports the outcome of leaving an app's push topic (named by its unique id) when the app is
 * uninstalled from the details screen.
 */
public final class TopicResultListener implements OnCompleteListener {
    public final AppDetails appDetails;
    public final int kind;
    public final AppDetailsActivity activity;

    public TopicResultListener(AppDetails appDetails, int kind, AppDetailsActivity activity) {
        this.appDetails = appDetails;
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Only logs; a failed unsubscribe is not shown to the user and nothing retries it.
     */
    @Override
    public final void onComplete(Task task) {
        // A task that failed with no exception logs "null".
        Log.d("topic", "unsubscribe " + appDetails.getUnique_id() + ": " + (task.isSuccessful() ? "done" : String.valueOf(task.getException())));
    }
}
