package app.http;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.Service;

// Wraps any response body in a ProgressResponseBody that reports download
// progress to the service.
public final class DownloadInterceptor implements Interceptor {

    // Set externally; must implement ProgressListener
    public Service service;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // The request goes out unchanged; only the body is wrapped, so progress is counted as the
        // caller reads it.
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder responseBuilder = originalResponse.newBuilder();
        ResponseBody oldBody = originalResponse.body();
        // A response without a body keeps a null body; otherwise service is cast to
        // ProgressListener and must implement it.
        responseBuilder.body(oldBody != null
                ? new ProgressResponseBody(oldBody, (ProgressListener) service)
                : null);
        // newBuilder() carries over the code, headers and other fields; only the body is replaced.
        return responseBuilder.build();
    }
}
