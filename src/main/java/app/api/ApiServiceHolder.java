package app.api;

import runtime.Intrinsics;

public final class ApiServiceHolder {
    /**
     * Holds the service instance and rejects a null one at construction.
     */
    public final ApiService apiService;

    public ApiServiceHolder(ApiService apiService) {
        Intrinsics.checkNotNullParameter("apiService", apiService);
        this.apiService = apiService;
    }
}
