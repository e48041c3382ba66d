package app.threading;

import java.util.concurrent.Executor;

/**
 * Runs a task either on the main looper or inline, chosen once by the mode given at construction.
 */
public final class MainThreadExecutor implements Executor {

    public final int mode;

    public MainThreadExecutor(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(final Runnable r) {
        // Mode 0 posts to the main looper; any other value runs the task on the calling thread
        // before execute returns.
        switch (mode) {
            case 0: // post to the main looper
                MainThreadPoster.getInstance().postToMainThread(r);
                return;
            default: // run on the calling thread
                r.run();
                return;
        }
    }

}
