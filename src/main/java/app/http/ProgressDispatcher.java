package app.http;

// Runnable shared by two uses, selected by kind: kind 0 hands a progress
// percentage to the body's listener, any other kind passes index and payload
// on to the target.
public final class ProgressDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public ProgressDispatcher(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // kind decides how target and payload are cast; a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ProgressResponseBody outer = (ProgressResponseBody) target;
                ProgressSource source = (ProgressSource) payload;
                ProgressListener listener = outer.listener;
                long currentBytes = source.bytesRead / 1024;
                long totalBytes = outer.delegate.contentLength() / 1024;
                // index carries the percentage computed in ProgressSource, not a position.
                listener.onProgress(index);
                break;
            }
            default: {
                // Any non-zero kind expects a profile installer DiagnosticsCallback target; payload
                // is passed on as is.
                androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback callback = (androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback) target;
                Object result = payload;
                callback.onResultReceived(index, result);
                break;
            }
        }
    }
}
