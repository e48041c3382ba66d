/*
 * Supplies, by type, one of the three pieces a lazily created view model needs, taking each from
 * the fragment's host activity rather than the fragment. A view model built from them therefore
 * belongs to the activity and outlives the tab. Type 0 gives the ViewModelStore, 1 the default
 * creation extras, and any other value the default factory.
 */
package home;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeTabFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabViewModelSupplier extends Lambda implements Function0 {

    public final int type;
    public final HomeTabFragment tabFragment;

    public HomeTabViewModelSupplier(HomeTabFragment tabFragment, int type)
    {
        super(0);

        this.type = type;
        this.tabFragment = tabFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke only works while it is.
            case 0: ViewModelStore viewModelStore = this.tabFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1: return this.tabFragment.requireActivity().getDefaultViewModelCreationExtras();
            default: ViewModelProvider.Factory factory = this.tabFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
