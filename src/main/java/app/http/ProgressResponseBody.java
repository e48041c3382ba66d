package app.http;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

// Response body that delegates to another body and lazily wraps its source in
// a ProgressSource that reports read progress to the listener.
public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody delegate;

    public final ProgressListener listener;

    public Executor executor;

    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        this.delegate = responseBody;
        this.listener = listener;

        // Each body gets its own executor; ProgressSource recreates it if it becomes null.
        this.executor = androidx.core.os.ExecutorCompat.create(new android.os.Handler(android.os.Looper.getMainLooper()));
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final okhttp3.MediaType contentType() {
        return delegate.contentType();
    }

    // Lazily creates the progress-counting buffered source
    @Override
    public final BufferedSource source() {
        // Created once, so every call returns the same buffered source and the byte count is never
        // reset.
        if (bufferedSource == null) {
            ProgressSource source = new ProgressSource(delegate.source(), this);
            bufferedSource = okio.Okio.buffer(source);
        }
        Intrinsics.checkNotNull(bufferedSource);
        return bufferedSource;
    }
}
