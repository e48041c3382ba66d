/*
 * Holds two nested holders for AppDetailViewModel: BindsModule declares an abstract binds method
 * that takes the view model and returns s0_2, and KeyModule returns the view model's fully
 * qualified class name as a string key.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import g1.s0_2;

public final class AppDetailViewModel_HiltModules {
  private AppDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract s0_2 binds(AppDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must stay equal to the package plus class name of AppDetailViewModel.
     */
    public static String provide() {
      return "apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel";
    }
  }
}
