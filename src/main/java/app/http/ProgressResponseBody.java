package app.http;

import H5.E_2;

import W5.r_2;

import Y5.K_2;

import n5.i_2;

// Response body that delegates to another body and lazily wraps its source in
// a ProgressSource that reports read progress to the listener.
public final class ProgressResponseBody extends E_2 {

    public final E_2 delegate;

    public final ProgressListener listener;

    public K_2 executor;

    public r_2 bufferedSource;

    public ProgressResponseBody(E_2 responseBody, ProgressListener listener) {
        i_2.f("responseBody", responseBody);
        this.delegate = responseBody;
        this.listener = listener;

        // Each body gets its own executor; ProgressSource recreates it if it becomes null.
        this.executor = new K_2(1);
    }

    @Override
    public final long a() {
        return delegate.a();
    }

    @Override
    public final H5.r_2 d() {
        return delegate.d();
    }

    // Lazily creates the progress-counting buffered source
    @Override
    public final W5.i_2 l() {
        // Created once, so every call returns the same buffered source and the byte count is never
        // reset.
        if (bufferedSource == null) {
            ProgressSource source = new ProgressSource(delegate.l(), this);
            bufferedSource = new r_2(source);
        }
        i_2.c(bufferedSource);
        return bufferedSource;
    }
}
