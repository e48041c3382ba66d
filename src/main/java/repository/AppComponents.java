package repository;

import app.local.DatabaseHolder;
import app.remote.ApiHolder;

/**
 * The repository every view model, service and worker gets from AppComponent.createRepository():
 * the API on one side, the Room database on the other.
 */
public final class AppComponents {
    public final ApiHolder apiHolder;
    public final DatabaseHolder databaseHolder;

    /**
     * Both halves are fixed at construction; this class holds nothing else.
     */
    public AppComponents(ApiHolder apiHolder, DatabaseHolder databaseHolder) {
        this.apiHolder = apiHolder;
        this.databaseHolder = databaseHolder;
    }
}
