package app.di;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The library-code cases of ActivityInjector, kept beside it, that no activity registers: Hilt's
 * own injectable activities (0, 1) and AppCompat's view-factory setup (7), which
 * AppCompatActivity already does itself. They stay out of the build.
 */
public final class LibraryActivityInjector {
    public final int activityIndex;
    public final androidx.appcompat.app.AppCompatActivity target;

    public final void run() {
        // Any index other than 0, 1 and 7 does nothing.
        switch (this.activityIndex) {
            case 0:
                ((InjectableActivity) this.target).inject();
                return;
            case 1:
                ((InjectableHostActivity) this.target).inject();
                return;
            case 7:
                // Sets up AppCompat: the view factory is installed before onCreate, and the saved
                // "androidx:appcompat" state is read first.
                AppCompatActivity activity = this.target;
                // Must run before the activity's onCreate: the view factory can only be installed
                // before any view is inflated.
                AppCompatDelegate delegate = activity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredState gives the bundle once, then null; it is null on a fresh
                // start.
                android.os.Bundle restoredState = activity.getSavedStateRegistry().consumeRestoredState("androidx:appcompat");
                delegate.onCreate(restoredState);
                return;
        }
    }
}
