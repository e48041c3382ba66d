/*
 * Returns, on each call, one of three objects taken from the fragment's host activity, picked by
 * the kind fixed at construction: the view model store, the default creation extras or the default
 * view model factory. Because all three come from the activity, view models reached through them
 * live as long as the activity, not the fragment.
 */
package app.profile;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's view model store, creation extras or factory.
public final class ActivityStoreProvider extends Lambda implements Function0 {
    /**
     * Kinds 0 and 3 yield the store, 1 and 4 the extras, and 2 and every other value the factory.
     * For example, kind 7 falls to the default branch and returns the factory.
     */
    public final int kind;
    public final ProfileFragment fragment;

    public ActivityStoreProvider(ProfileFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run while it is.
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 3: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
