package app.threading;

import java.util.concurrent.Executor;

/**
 * Runs a task either on the shared four-thread pool or inline, chosen once by the mode given at
 * construction.
 */
public final class MainThreadExecutor implements Executor {

    public final int mode;

    public MainThreadExecutor(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(final Runnable r) {
        // Mode 0 hands off to the pool; any other value runs the task on the calling thread before
        // execute returns.
        switch (mode) {
            case 0: // hand off to the shared worker pool
                MainThreadPoster.getInstance().handlers.executor.execute(r);
                return;
            default: // run on the calling thread
                r.run();
                return;
        }
    }

}
