package app.http;

// Receives download progress in percent.
public interface ProgressListener {
    /**
     * Called once per read from ProgressSource, via the body's executor.
     */
    void onProgress(int progressPercent);
}
