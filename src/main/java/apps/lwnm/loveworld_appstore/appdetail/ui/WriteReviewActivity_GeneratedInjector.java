/*
 * Declares the single method through which a WriteReviewActivity receives its members;
 * Hilt_WriteReviewActivity calls it.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

public interface WriteReviewActivity_GeneratedInjector {
  void injectWriteReviewActivity(WriteReviewActivity writeReviewActivity);
}
