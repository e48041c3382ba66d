/*
 * Base for AppReviewsActivity that injects the activity's members once a context is available: the
 * constructor registers a listener that calls inject, which casts generatedComponent() to
 * AppReviewsActivity_GeneratedInjector and passes this activity in.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.Context;

public abstract class Hilt_AppReviewsActivity extends s2.a_2 {
  public Hilt_AppReviewsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Set before the injector call, so any later inject call returns at once.
   */
  private boolean injected = false;

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((AppReviewsActivity_GeneratedInjector) this.generatedComponent()).injectAppReviewsActivity((AppReviewsActivity) this);
  }
}
