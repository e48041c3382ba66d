/*
 * Declares the single method through which an AppReviewsActivity receives its members;
 * Hilt_AppReviewsActivity calls it.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

public interface AppReviewsActivity_GeneratedInjector {
  void injectAppReviewsActivity(AppReviewsActivity appReviewsActivity);
}
