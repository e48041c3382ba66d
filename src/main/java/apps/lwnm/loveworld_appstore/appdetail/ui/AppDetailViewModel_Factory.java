/*
 * Builds AppDetailViewModel instances: each get call asks the stored repositoryProvider for a
 * value, casts it to x3.a_2 and hands it to newInstance, so every call yields a new view model.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

public final class AppDetailViewModel_Factory implements ba.a_2 {
  private final ba.a_2 repositoryProvider;

  public AppDetailViewModel_Factory(ba.a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppDetailViewModel get() {
    // The cast fails with ClassCastException if repositoryProvider returns anything other than an
    // x3.a_2.
    return newInstance((x3.a_2) repositoryProvider.get());
  }

  public static AppDetailViewModel_Factory create(ba.a_2 repositoryProvider) {
    return new AppDetailViewModel_Factory(repositoryProvider);
  }

  public static AppDetailViewModel newInstance(x3.a_2 repository) {
    return new AppDetailViewModel(repository);
  }
}
