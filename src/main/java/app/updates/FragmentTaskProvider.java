/*
 * Supplies a ViewModelProvider.Factory when invoked. It resolves the lazily held owner in second
 * and uses that owner's default factory if it offers one; otherwise it falls back to the default
 * factory of the fragment in first. kind picks the type that first is cast to: 0 for
 * UpdatesFragment, 4 for AboutFragment and any other value for SettingsFragment. Invoking forces
 * the Lazy, so the owner is created at that moment if it did not exist yet.
 */
package app.updates;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.account.AboutFragment;
import app.account.SettingsFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentTaskProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * The fallback fragment; it must match the type that kind selects, or invoke throws
     * ClassCastException.
     */
    public final Object first;
    /**
     * A Lazy that yields a ViewModelStoreOwner; getValue is called on every invoke, whichever kind
     * is set.
     */
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.second).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                // Owners that are not HasDefaultViewModelProviderFactory skip straight to the
                // fragment fallback.
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                }
                else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null default factory from the owner also leads to the fallback rather than
                    // being returned.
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
            // Same steps as the default branch, only with UpdatesFragment as the fallback.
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

    public FragmentTaskProvider(final Object first, final int kind, final Object second) {
        // Arity 0: the function is invoked with no arguments.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
