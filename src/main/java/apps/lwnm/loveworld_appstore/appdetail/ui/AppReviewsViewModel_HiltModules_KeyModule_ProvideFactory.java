/*
 * Exposes the AppReviewsViewModel key string through get and the static provide, which reads the
 * key from AppReviewsViewModel_HiltModules.KeyModule, passes it to o_2.j and returns it unchanged.
 * create hands back one shared instance held in InstanceHolder; the factory has no fields, so that
 * one instance serves every caller.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import d0.o_2;

public final class AppReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements ba.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AppReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AppReviewsViewModel_HiltModules.KeyModule.provide();
    o_2.j(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Set when InstanceHolder is first initialized, which happens on the first getInstance call,
     * so the instance is created lazily and only once.
     */
    private static final AppReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppReviewsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AppReviewsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
