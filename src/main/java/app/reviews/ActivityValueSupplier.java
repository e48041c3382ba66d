/*
 * Returns one of three view-model values from the reviews activity on each call, chosen by kind: 0
 * gives the default factory, 1 the view-model store, and any other value the default creation
 * extras.
 */
package app.reviews;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final AppReviewsActivity activity;

    public ActivityValueSupplier(AppReviewsActivity appReviewsActivity, int kind) {
        // Arity 0 matches Function0, so invoke is called with no arguments.
        super(0);
        this.kind = kind;
        this.activity = appReviewsActivity;
    }

    @Override
    public final Object invoke() {
        AppReviewsActivity appReviewsActivity = this.activity;
        // The value is read from the activity on every call, not captured when the supplier is
        // built.
        switch (this.kind) {
            case 0:
                return appReviewsActivity.getDefaultViewModelProviderFactory();
            case 1:
                return appReviewsActivity.getViewModelStore();
            default:
                return appReviewsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
