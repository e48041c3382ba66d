/*
 * Lets one class stand in for the three producer lambdas a fragment's view model lookup needs. It
 * picks what to return by index each time invoke runs.
 */
package fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producers a fragment's ViewModelLazy takes, by index: 0 its ViewModelStore, 1 its default
 * CreationExtras, 2 its default ViewModelProvider.Factory.
 */
public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int index;

    public FragmentViewModelProvider(Fragment fragment, int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1, such as 2 or 7, yields the default factory.
        switch (this.index) {
            case 0:
                return this.fragment.getViewModelStore();
            case 1:
                return this.fragment.getDefaultViewModelCreationExtras();
            default:
                return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}
