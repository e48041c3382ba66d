/*
 * Wraps one ApiService in a final field; the constructor throws if it is null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceHolder {
    public final ApiService apiService;

    public ApiServiceHolder(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }
}
