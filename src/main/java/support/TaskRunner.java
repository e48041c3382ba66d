/*
 * Runs a deferred task chosen by kind on a stored target and argument. The only kind handled, 14,
 * treats the target as the splash activity and the argument as an activity class, opens that
 * class, then closes the splash screen. Any other kind does nothing.
 */
package support;

import android.content.Intent;

import apps.lwnm.loveworld_appstore.appintro.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                final SplashActivity splashActivity = (SplashActivity) this.target;
                final Class clazz = (Class) this.argument;

                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(clazz, "$next");
                // Finishing right after starting removes the splash screen from the back stack, so
                // Back does not return to it.
                splashActivity.startActivity(new Intent(splashActivity, clazz));
                splashActivity.finish();
                return;
        }
    }

    /**
     * Parameter order is target, kind, argument, which differs from the field order.
     */
    public TaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
