package categories;

import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives CategoryFragment's ViewModelLazy its own store (kind 0), creation extras (1) or factory
 * (2), so the view model lives as long as the fragment.
 */
public final class CategoryViewModelSupplier extends Lambda implements Function0 {
    public final CategoryFragment fragment;
    public final int kind;

    public CategoryViewModelSupplier(CategoryFragment fragment, int kind) {
        // super(0) declares a function that takes no arguments.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 1 are matched exactly. Every other kind, not just 2, returns the
        // factory.
        switch (this.kind) {
            case 0:
                return this.fragment.getViewModelStore();
            case 1:
                return this.fragment.getDefaultViewModelCreationExtras();
            default:
                return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}
