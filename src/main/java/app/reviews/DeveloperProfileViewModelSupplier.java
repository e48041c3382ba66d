/*
 * Supplies one of three view-model parts from a developer profile activity, so the same class can
 * act as the factory, store or creation-extras producer for a view-model lookup.
 */
package app.reviews;

import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeveloperProfileViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final DeveloperProfileActivity activity;

    public DeveloperProfileViewModelSupplier(DeveloperProfileActivity developerProfileActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = developerProfileActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the default factory, kind 1 the store, and any other value the default
        // creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
