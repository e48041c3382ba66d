/*
 * Creates background workers for WorkManager, passing each one the repository this factory was
 * built with.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import repository.AppComponents;

import apps.lwnm.loveworld_appstore.service.CheckForUpdatesWorker;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.ListenableWorker;

public final class WorkerFactory extends androidx.work.WorkerFactory {
    public final AppComponents repository;

    public WorkerFactory(AppComponents appComponents) {
        this.repository = appComponents;
    }

    /**
     * Every worker class name yields a CheckForUpdatesWorker; the name is only checked for null. A
     * null argument throws before any worker is built.
     */
    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        return new CheckForUpdatesWorker(context, workerParameters, this.repository);
    }
}
