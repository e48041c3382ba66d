package app.http;

import W5.g_2;
import W5.i_2;
import W5.k_2;

import Y5.K_2;

// Source that counts the bytes read and, if the body has a listener, reports
// the percentage read on the body's executor.
public final class ProgressSource extends k_2 {

    public final ProgressResponseBody body;

    public long bytesRead;

    public ProgressSource(i_2 delegate, ProgressResponseBody body) {
        super(delegate);
        this.body = body;
    }

    @Override
    public final long p(g_2 sink, long byteCount) {
        n5.i_2.f("sink", sink);
        long read = super.p(sink, byteCount);

        ProgressResponseBody outer = body;

        if (outer.listener != null) {
            long totalRead = 0;
            int percentage;

            // read is -1 at end of stream, so nothing is added then.
            if (read != -1L) {
                totalRead = read;
            }

            // bytesRead is cumulative; e.g. 2048 read of 8192 bytes gives 25 percent.
            bytesRead += totalRead;

            // percentage  = 100 * bytesRead / contentLength
            percentage = (int) ((bytesRead * 100) / outer.delegate.a());

            // Recreates the executor if it was cleared
            if (outer.executor == null) {
                outer.executor = new K_2(1);
            }

            K_2 ui = outer.executor;
            if (ui != null) {
                // One dispatch is queued per read call, carrying the percentage at that moment.
                ui.execute(new ProgressDispatcher(body, percentage, this, 0));
            }
        }

        // The raw count, including -1, is passed up unchanged.
        return read;
    }
}
