/*
 * Supplies one of three things from a lazily resolved ViewModelStoreOwner held in target: its
 * ViewModelStore for kinds 0, 2 and 4, its default CreationExtras for kinds 1, 3 and 5, and the
 * target object itself for any other kind. Kinds 0 to 5 require target to be a Lazy whose value is
 * a ViewModelStoreOwner, and each call forces it with getValue.
 */
package app.updates;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Even kinds yield the owner's ViewModelStore, odd kinds its creation extras, others the target itself.
public final class StateValueProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * A Lazy owner for kinds 0 to 5; for other kinds any object, which is returned as is.
     */
    public final Object target;

    public StateValueProvider(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 5 returns target unchanged without touching a Lazy.
                return this.target;
            }
            case 5: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                // Owners that do not implement HasDefaultViewModelProviderFactory get
                // CreationExtras.Empty instead.
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                }
                else {
                    factoryOwner = null;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                // Casting the Lazy's value to ViewModelStoreOwner fails with ClassCastException if
                // it is some other type.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            }
            case 3: {
                final ViewModelStoreOwner value2 = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2;
                // Same fallback to CreationExtras.Empty as kind 5.
                if (value2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) value2;
                }
                else {
                    factoryOwner2 = null;
                }
                return factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            }
            case 1: {
                final ViewModelStoreOwner value3 = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3;
                // Same fallback to CreationExtras.Empty as kind 5.
                if (value3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) value3;
                }
                else {
                    factoryOwner3 = null;
                }
                return factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 0: {
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            }
        }
    }
}
