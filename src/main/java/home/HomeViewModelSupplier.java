/*
 * Supplies, by type, what a view model for HomeFragment is built from. Type 0 gives the host
 * activity's ViewModelStore, 1 its default creation extras, and any other value its default
 * factory. The resulting view model is scoped to the activity rather than the fragment.
 */
package home;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelSupplier extends Lambda implements Function0 {

    public final int type;
    public final HomeFragment fragment;

    public HomeViewModelSupplier(HomeFragment fragment, int type)
    {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // checkNotNullExpressionValue turns a null from the activity into a
                // NullPointerException naming the expression, before the value reaches a caller
                // expecting non-null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
           case 1: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();

            default: ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory"); return factory;
        }
    }
}
