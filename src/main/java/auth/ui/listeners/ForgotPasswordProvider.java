package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;

/**
 * Lazy provider for the forgot-password screen; index 0 gives e(), 1 gives g(), and any other
 * value gives f().
 */
public final class ForgotPasswordProvider extends n5.j implements m5.a_2 {
  public final int index;
  public final ForgotPasswordActivity activity;

  public ForgotPasswordProvider(ForgotPasswordActivity forgotPasswordActivity, int index) {
    super(0);
    this.index = index;
    this.activity = forgotPasswordActivity;
  }

  @Override
  public final Object b() {
    int index = this.index;
    ForgotPasswordActivity forgotPasswordActivity = this.activity;
    switch (index) {
      case 0:
        return forgotPasswordActivity.e();
      case 1:
        return forgotPasswordActivity.g();
      default:
        return forgotPasswordActivity.f();
    }
  }
}
