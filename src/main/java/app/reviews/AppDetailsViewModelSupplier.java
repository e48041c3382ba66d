/*
 * Lazily supplies the details activity's view model plumbing, choosing the item by an index fixed
 * at construction.
 */
package app.reviews;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppDetailsViewModelSupplier extends Lambda implements Function0 {
    /**
     * The same triple repeats: 0, 3 and 6 give the factory, 1, 4 and 7 give the store, and 2, 5
     * and every other value, including 8 or -1, give the creation extras.
     */
    public final int index;
    public final AppDetailsActivity activity;

    public AppDetailsViewModelSupplier(AppDetailsActivity appDetailsActivity, int index) {
        // Arity 0, so invoke takes no arguments.
        super(0);
        this.index = index;
        this.activity = appDetailsActivity;
    }

    // Supplies the view model factory, store and creation extras in turn.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
