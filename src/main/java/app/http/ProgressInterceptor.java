package app.http;

import H5.A_2;
import H5.B_2;
import H5.E_2;
import H5.q_2;

import android.app.Service;

// Wraps any response body in a ProgressResponseBody that reports download
// progress to the service.
public final class ProgressInterceptor implements q_2 {

    // Set externally; must implement ProgressListener
    public Service service;

    @Override
    public final B_2 a(M5.f_2 chain) {
        B_2 originalResponse = chain.b(chain.f);
        A_2 responseBuilder = originalResponse.l();
        E_2 oldBody = originalResponse.j;
        // A response without a body keeps a null body; otherwise service is cast to
        // ProgressListener and must implement it.
        responseBuilder.g = oldBody != null
                ? new ProgressResponseBody(oldBody, (ProgressListener) service)
                : null;
        return responseBuilder.a();
    }
}
