package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.data.AppComponents;

import apps.lwnm.loveworld_appstore.service.CheckForUpdatesWorker;

import checks.NullChecks;

import work.AppWorker;
import work.WorkerCreator;

/**
 * Every worker is created as CheckForUpdatesWorker, whatever class name it is asked for.
 */
public final class WorkerFactory extends WorkerCreator {
    public final AppComponents repository;

    public WorkerFactory(AppComponents appComponents) {
        this.repository = appComponents;
    }

    @Override
    public final AppWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        // All three arguments are checked for null, even though the class name does not affect
        // which worker is built.
        NullChecks.checkParameter("appContext", context);
        NullChecks.checkParameter("workerClassName", workerClassName);
        NullChecks.checkParameter("workerParameters", workerParameters);
        return new CheckForUpdatesWorker(context, workerParameters, this.repository);
    }
}
