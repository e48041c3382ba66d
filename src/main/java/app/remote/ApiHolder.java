package app.remote;

import app.api.ApiServiceHolder;

/**
 * The remote side of the repository: the shared holder of the Retrofit ApiService.
 */
public final class ApiHolder {
    /**
     * Final, so the holder cannot be replaced after construction; every caller shares this one
     * instance.
     */
    public final ApiServiceHolder apiServiceHolder;

    public ApiHolder(ApiServiceHolder apiServiceHolder) {
        this.apiServiceHolder = apiServiceHolder;
    }
}
