package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity;

/**
 * Lazy provider for the OTP screen; indexes 0–2 and 3–5 map alike to factory, store, extras, so two
 * ViewModels can come from the same factories.
 */
public final class VerifyOtpViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * 0 and 3 give the factory, 1 and 4 the store, and 2, 5 or any other value the extras.
   */
  public final int index;
  /**
   * The screen whose view model parts are supplied.
   */
  public final VerifyOtpActivity activity;

  public VerifyOtpViewModelSupplier(VerifyOtpActivity verifyOtpActivity, int index) {
    // Arity 0, matching Function0.
    super(0);
    this.index = index;
    this.activity = verifyOtpActivity;
  }

  @Override
  public final Object invoke() {
    int index = this.index;
    VerifyOtpActivity verifyOtpActivity = this.activity;
    switch (index) {
      case 0:
        return verifyOtpActivity.getDefaultViewModelProviderFactory();
      case 1:
        return verifyOtpActivity.getViewModelStore();
      case 2:
        return verifyOtpActivity.getDefaultViewModelCreationExtras();
      // Same as case 0; the second ViewModel's delegate uses indexes 3–5.
      case 3:
        return verifyOtpActivity.getDefaultViewModelProviderFactory();
      case 4:
        return verifyOtpActivity.getViewModelStore();
      default:
        return verifyOtpActivity.getDefaultViewModelCreationExtras();
    }
  }
}
