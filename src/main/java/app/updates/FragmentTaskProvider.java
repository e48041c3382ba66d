package app.updates;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.account.AboutFragment;
import app.account.SettingsFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment;

import datastore.DataStoreDelegate;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.FragmentNavigator;
import navigation.NavBackStackEntry;

import work.controllers.ConstraintController;
import work.controllers.ConstraintListener;
import work.trackers.ConstraintTracker;

public final class FragmentTaskProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always kind 3; entry is not stored.
     */
    public FragmentTaskProvider(final Fragment fragment, final NavBackStackEntry entry, final FragmentNavigator navigator) {
        this.kind = 3;
        this.first = navigator;
        this.second = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Every provider kind falls back to the host fragment's default factory when the owner
            // has none or returns null; the default kind expects first to be a SettingsFragment.
            default: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                }
                else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((SettingsFragment) this.first).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 4: {
                final ViewModelStoreOwner value2 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2;
                if (value2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) value2;
                }
                else {
                    factoryOwner2 = null;
                }
                ViewModelProvider.Factory factory2;
                if (factoryOwner2 != null) {
                    factory2 = factoryOwner2.getDefaultViewModelProviderFactory();
                    if (factory2 != null) {
                        return factory2;
                    }
                }
                factory2 = ((AboutFragment) this.first).getDefaultViewModelProviderFactory();
                return factory2;
            }
            case 3: {
                final FragmentNavigator fragmentNavigator = (FragmentNavigator) this.first;
                final Fragment fragment = (Fragment) this.second;
                // Completes every transition still in progress, not only the one for this
                // fragment, once the fragment's view model is cleared.
                for (final NavBackStackEntry navBackStackEntry : (Iterable<NavBackStackEntry>) fragmentNavigator.state.transitionsInProgress.getValue()) {
                    // 2 is Log.VERBOSE, which matches the Log.v call below.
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
                // Store file path: name "settings" gives
                // filesDir/datastore/settings.preferences_pb.
                final String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The application context is used, so the path does not depend on which context
                // was passed in.
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            }
            case 1: {
                final ConstraintTracker tracker = ((ConstraintController) this.first).tracker;
                final ConstraintListener listener = (ConstraintListener) this.second;
                tracker.getClass();
                // Stops tracking once the last listener is gone.
                synchronized (tracker.lock) {
                    // Only a listener that was actually removed can stop tracking, so a duplicate
                    // or unknown removal never stops a tracker that is still in use.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final ViewModelStoreOwner value4 = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3;
                if (value4 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) value4;
                }
                else {
                    factoryOwner3 = null;
                }
                ViewModelProvider.Factory factory3;
                if (factoryOwner3 != null) {
                    factory3 = factoryOwner3.getDefaultViewModelProviderFactory();
                    if (factory3 != null) {
                        return factory3;
                    }
                }
                factory3 = ((UpdatesFragment) this.first).getDefaultViewModelProviderFactory();
                return factory3;
            }
        }
    }

    /**
     * The kind selects the branch in invoke, and first and second must be of the types that branch
     * casts to.
     */
    public FragmentTaskProvider(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        super(0);
    }
}
