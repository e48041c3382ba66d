/*
 * Handles any broadcast it receives, without checking the intent's action, by queueing one run of
 * CheckForUpdatesWorker in WorkManager. The request has no constraints, delay or unique name, so
 * each broadcast queues another independent run. WorkManager is looked up through the application
 * context.
 */
package apps.lwnm.loveworld_appstore.receiver;

import androidx.work.WorkRequest;

import androidx.work.WorkManager;

import androidx.work.OneTimeWorkRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import apps.lwnm.loveworld_appstore.service.CheckForUpdatesWorker;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("TAG", "Received Alarm");
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CheckForUpdatesWorker.class);
        WorkRequest workRequest = builder.build();
        WorkManager.getInstance(context.getApplicationContext()).enqueue(workRequest);
    }
}
