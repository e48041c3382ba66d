package app.http;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import java.util.concurrent.Executor;

// Source that counts the bytes read and, if the body has a listener and a known
// length, reports the percentage read on the body's executor.
public final class ProgressSource extends ForwardingSource {

    public final ProgressResponseBody body;

    public long bytesRead;

    public ProgressSource(BufferedSource delegate, ProgressResponseBody body) {
        super(delegate);
        this.body = body;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws java.io.IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
        long read = super.read(sink, byteCount);

        ProgressResponseBody outer = body;

        if (outer.listener != null && outer.delegate.contentLength() > 0) {
            long totalRead = 0;
            int percentage;

            // read is -1 at end of stream, so nothing is added then.
            if (read != -1L) {
                totalRead = read;
            }

            // bytesRead is cumulative; e.g. 2048 read of 8192 bytes gives 25 percent.
            bytesRead += totalRead;

            // percentage  = 100 * bytesRead / contentLength
            percentage = (int) ((bytesRead * 100) / outer.delegate.contentLength());

            // Recreates the executor if it was cleared
            if (outer.executor == null) {
                outer.executor = androidx.core.os.ExecutorCompat.create(new android.os.Handler(android.os.Looper.getMainLooper()));
            }

            Executor ui = outer.executor;
            if (ui != null) {
                // One dispatch is queued per read call, carrying the percentage at that moment.
                ui.execute(new ProgressDispatcher(body, percentage, this, 0));
            }
        }

        // The raw count, including -1, is passed up unchanged.
        return read;
    }
}
