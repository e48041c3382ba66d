/*
 * Routes runnables to the main thread through one shared instance. getInstance creates it at most
 * once, and postToMainThread builds the main-looper Handler on its first call, then posts to it.
 */
package app.threading;

import android.os.Looper;

public final class MainThreadPoster extends com.bumptech.glide.d_2 {

    /**
     * Volatile, so the unlocked read in getInstance never sees a partly built object.
     */
    public static volatile MainThreadPoster instance;

    /**
     * Mode 0 makes this executor call getInstance().postToMainThread for every task.
     */
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(0);
    public final MainLooperHandler handlers;

    public  MainThreadPoster() {
        handlers = new MainLooperHandler();
    }

    public static MainThreadPoster getInstance() {
        // The fast path skips locking once the instance exists.
        if (instance != null)  return instance;

        synchronized (MainThreadPoster.class) {
            // The second check inside the lock stops two threads that both passed the first check
            // from creating two instances.
            if (instance == null) instance = new MainThreadPoster();
        }
        return instance;
    }


    public final void postToMainThread(final Runnable r) {
        final MainLooperHandler handlers = this.handlers;
        // the main-looper handler is created lazily on first use
        if (handlers.handler == null) {
            // Rechecking under the lock means only one thread creates the handler; the others
            // reuse it.
            synchronized (handlers.lock) {
                if (handlers.handler == null) handlers.handler = MainLooperHandler.createHandler(Looper.getMainLooper());
            }
        }
        // Queues r on the main looper and returns without waiting for it to run.
        handlers.handler.post(r);
    }
}
