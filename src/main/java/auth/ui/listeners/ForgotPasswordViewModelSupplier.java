package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;

/**
 * Lazy provider for the forgot-password screen; index 0 gives the view model factory, 1 the view
 * model store, and any other value the creation extras.
 */
public final class ForgotPasswordViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * Chooses what invoke returns: 0 gives the factory, 1 the store, anything else the extras.
   */
  public final int index;
  /**
   * The screen whose view model parts are supplied.
   */
  public final ForgotPasswordActivity activity;

  public ForgotPasswordViewModelSupplier(ForgotPasswordActivity forgotPasswordActivity, int index) {
    // Arity 0, matching Function0.
    super(0);
    this.index = index;
    this.activity = forgotPasswordActivity;
  }

  @Override
  public final Object invoke() {
    int index = this.index;
    ForgotPasswordActivity forgotPasswordActivity = this.activity;
    switch (index) {
      case 0:
        return forgotPasswordActivity.getDefaultViewModelProviderFactory();
      case 1:
        return forgotPasswordActivity.getViewModelStore();
      default:
        return forgotPasswordActivity.getDefaultViewModelCreationExtras();
    }
  }
}
