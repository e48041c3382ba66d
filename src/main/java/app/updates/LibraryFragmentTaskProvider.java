/*
 * Runs one of three deferred actions, chosen by kind, with first and second holding its two
 * inputs. Kind 3 marks complete every navigation transition still in progress when a fragment's
 * view model is cleared. Kind 2 builds the file that backs a preferences data store. Kind 1
 * detaches a constraint listener from its tracker. Kinds 1 and 3 return Unit, kind 2 returns the
 * File, and any other kind returns null.
 */
package app.updates;

import android.content.Context;
import android.util.Log;
import androidx.fragment.app.FragmentManager;
import datastore.DataStoreDelegate;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import navigation.FragmentNavigator;
import navigation.NavBackStackEntry;
import work.controllers.ConstraintController;
import work.controllers.ConstraintListener;
import work.trackers.ConstraintTracker;
import androidx.fragment.app.Fragment;

/**
 * The library-code kinds of FragmentTaskProvider, kept beside it (the navigation component's
 * FragmentNavigator, the data store's file, WorkManager's constraint trackers): nothing in the app
 * builds them, so they stay out of the build.
 */
public final class LibraryFragmentTaskProvider {
    public final int kind;
    /**
     * Depends on kind: the fragment navigator, the application context or the constraint
     * controller.
     */
    public final Object first;
    /**
     * Depends on kind: the fragment, the data store delegate or the constraint listener.
     */
    public final Object second;

    public FragmentTaskProvider(final Fragment fragment, final NavBackStackEntry entry, final FragmentNavigator navigator) {
        this.kind = 3;
        this.first = navigator;
        this.second = fragment;
        super(0);
    }

    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                final FragmentNavigator fragmentNavigator = (FragmentNavigator) this.first;
                final Fragment fragment = (Fragment) this.second;
                // Reads the current value of transitionsInProgress once, then marks each entry in
                // it complete.
                for (final NavBackStackEntry navBackStackEntry : (Iterable<NavBackStackEntry>) fragmentNavigator.state.transitionsInProgress.getValue()) {
                    // Level 2 is Log.VERBOSE, so the message is built only when FragmentManager
                    // verbose logging is on.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator",
                                "Marking transition complete for entry " + navBackStackEntry + " due to fragment " + fragment
                                + " viewmodel being cleared");
                    }
                    fragmentNavigator.markTransitionComplete(navBackStackEntry);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Context context = (Context) this.first;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                final String name = ((DataStoreDelegate) this.second).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: a delegate named settings gives settings.preferences_pb, so the
                // returned file is filesDir/datastore/settings.preferences_pb.
                final String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            }
            case 1: {
                final ConstraintTracker tracker = ((ConstraintController) this.first).tracker;
                final ConstraintListener listener = (ConstraintListener) this.second;
                tracker.getClass();
                // Stops tracking once the last listener is gone.
                synchronized (tracker.lock) {
                    // stopTracking runs only when this call removed the listener and left the set
                    // empty, so removing an unknown listener from an empty set does not stop the
                    // tracker a second time.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 1, 2 or 3 gets null.
        return null;
    }
}
