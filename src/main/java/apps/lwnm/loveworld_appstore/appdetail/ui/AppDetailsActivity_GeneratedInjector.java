/*
 * Declares the single method through which an AppDetailsActivity receives its members;
 * Hilt_AppDetailsActivity calls it.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

public interface AppDetailsActivity_GeneratedInjector {
  void injectAppDetailsActivity(AppDetailsActivity appDetailsActivity);
}
