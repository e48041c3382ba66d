package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First of the app's own interceptors: every request to the store's API asks for JSON, the form
 * the Gson converter reads back, error bodies included.
 */
public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any Accept header already set on the request instead of adding a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
