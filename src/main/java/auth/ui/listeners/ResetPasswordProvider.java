package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity;

/**
 * Lazy provider for the reset screen; index 0 gives e(), 1 gives g(), and any other value gives
 * f().
 */
public final class ResetPasswordProvider extends n5.j implements m5.a_2 {
  public final int index;
  public final ResetPasswordActivity activity;

  public ResetPasswordProvider(ResetPasswordActivity resetPasswordActivity, int index) {
    super(0);
    this.index = index;
    this.activity = resetPasswordActivity;
  }

  @Override
  public final Object b() {
    int index = this.index;
    ResetPasswordActivity resetPasswordActivity = this.activity;
    switch (index) {
      case 0:
        return resetPasswordActivity.e();
      case 1:
        return resetPasswordActivity.g();
      default:
        return resetPasswordActivity.f();
    }
  }
}
