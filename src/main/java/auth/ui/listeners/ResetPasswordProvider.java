package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity;

/**
 * Lazy provider for the reset screen; index 0 gives e(), 1 gives g(), and any other value gives
 * f().
 */
public final class ResetPasswordProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final int index;
  public final ResetPasswordActivity activity;

  public ResetPasswordProvider(ResetPasswordActivity resetPasswordActivity, int index) {
    super(0);
    this.index = index;
    this.activity = resetPasswordActivity;
  }

  @Override
  public final Object invoke() {
    int index = this.index;
    ResetPasswordActivity resetPasswordActivity = this.activity;
    switch (index) {
      case 0:
        return resetPasswordActivity.getDefaultViewModelProviderFactory();
      case 1:
        return resetPasswordActivity.getViewModelStore();
      default:
        return resetPasswordActivity.getDefaultViewModelCreationExtras();
    }
  }
}
