/*
 * Supplies a lazily created Handler bound to a looper, plus a four-thread pool. MainThreadPoster
 * creates one instance, then fills handler on first post under lock. createHandler picks the
 * Handler variant by Android version.
 */
package app.threading;

import compat.AsyncHandlers;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainLooperHandler extends com.bumptech.glide.d_2 {

    /**
     * Guards the one-time creation of handler in MainThreadPoster.postToMainThread.
     */
    public final Object lock;
    public final ExecutorService executor;
    /**
     * Volatile, so once another thread sees it as non-null it also sees the fully constructed
     * Handler, which the double-checked creation relies on.
     */
    public volatile Handler handler;

    public MainLooperHandler() {

        this.lock = new Object();
        // Threads come from PoolThreadFactory; the pool stays at four threads.
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());
    }

    /**
     * On API 28 and above, it delegates to AsyncHandlers.createAsync.
     */
    public static Handler createHandler(final Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) return AsyncHandlers.createAsync(looper);

        Handler handler;
        try {
            // Older versions reach the non-public three-argument constructor by reflection,
            // passing a null callback and true.
            Constructor constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            handler = (Handler) constructor.newInstance(looper, null, true);
        } catch (final IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Every checked reflection failure falls back to a plain Handler on the same looper.
            handler = new Handler(looper);
        } catch (final InvocationTargetException e) {
            handler = new Handler(looper);
        }

        return handler;
    }

}
