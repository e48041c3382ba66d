/*
 * Lazily supplies the write-review activity's view model plumbing, choosing the item by an index
 * fixed at construction.
 */
package app.reviews;

import apps.lwnm.loveworld_appstore.appdetail.ui.WriteReviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WriteReviewViewModelSupplier extends Lambda implements Function0 {
    /**
     * 0 and 3 give the factory, 1 and 4 give the store, and 2, 5 and any other value give the
     * creation extras.
     */
    public final int index;
    public final WriteReviewActivity activity;

    public WriteReviewViewModelSupplier(WriteReviewActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
