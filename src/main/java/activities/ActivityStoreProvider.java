/*
 * Hands a ViewModelLazy the three things it reads from NotificationListActivity, picked by kind: 0
 * gives the default factory, 1 gives the view model store, and any other value gives the default
 * creation extras.
 */
package activities;

import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies NotificationListActivity's view model factory (kind 0), store (1) or creation extras (2),
// in the order its ViewModelLazy takes them.
public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final NotificationListActivity activity;
    public final int kind;

    public ActivityStoreProvider(NotificationListActivity activity, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0's invoke, which takes no
        // argument.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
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
