/*
 * Base for AppDetailsActivity that injects the activity's members once a context is available. The
 * constructor registers a listener, and the listener calls inject, which casts
 * generatedComponent() to AppDetailsActivity_GeneratedInjector and passes this activity in.
 * onStatusChange is redeclared abstract, so subclasses must implement it.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.Context;

import apps.lwnm.loveworld_appstore.db.AppStatus;

public abstract class Hilt_AppDetailsActivity extends s2.g_2 {
  public Hilt_AppDetailsActivity() {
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
   * Set before the injector call, so any later inject call returns at once and members are
   * injected only once.
   */
  private boolean injected = false;

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((AppDetailsActivity_GeneratedInjector) this.generatedComponent()).injectAppDetailsActivity((AppDetailsActivity) this);
  }

  @Override
  public abstract void onStatusChange(String packageName, AppStatus status, int progress);
}
