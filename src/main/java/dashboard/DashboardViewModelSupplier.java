package dashboard;

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;

/**
 * Supplies DashboardActivity's view model lazies with the activity's own store, factory or
 * creation extras, picked by id.
 */
public final class DashboardViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int id;
   public final DashboardActivity activity;

   public DashboardViewModelSupplier(DashboardActivity activity, int id) {
      // super(0) declares a function that takes no arguments.
      super(0);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      DashboardActivity activity = this.activity;
      // Ids 0 and 3 return the factory. Ids 1 and 4 return the store. Id 2 and any other id return the extras.
      return id != 0 ? (id != 1 ? (id != 2 ? (id != 3 ? (id != 4 ? activity.getDefaultViewModelCreationExtras() : activity.getViewModelStore()) : activity.getDefaultViewModelProviderFactory()) : activity.getDefaultViewModelCreationExtras()) : activity.getViewModelStore()) : activity.getDefaultViewModelProviderFactory();
   }
}
