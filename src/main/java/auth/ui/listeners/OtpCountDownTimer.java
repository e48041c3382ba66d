/*
 * Drives the resend countdown on the OTP screen. The timer writes the remaining time into the
 * activity's resendCountdownMillis and asks the activity to refresh its countdown. It hides the
 * resend text while time remains and shows it again when the countdown ends.
 */
package auth.ui.listeners;

import android.view.View;
import android.os.CountDownTimer;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity;

import authbinding.VerifyOtpBinding;

public final class OtpCountDownTimer extends CountDownTimer {
  public final VerifyOtpActivity activity;

  public OtpCountDownTimer(VerifyOtpActivity verifyOtpActivity, long millisInFuture) {
    // Ticks once per second; for example, a 5000 ms wait reports about 5000, 4000 and so on, then
    // calls onFinish.
    super(millisInFuture, 1000L);
    this.activity = verifyOtpActivity;
  }

  @Override
  // android.os.CountDownTimer
  public final void onFinish() {
    VerifyOtpActivity verifyOtpActivity = this.activity;
    VerifyOtpBinding verifyOtpBinding = verifyOtpActivity.binding;
    if (verifyOtpBinding != null) {
      verifyOtpBinding.resendText.setVisibility(View.VISIBLE);
      // Zero is stored before the refresh so that the display reflects the finished state.
      verifyOtpActivity.resendCountdownMillis = 0L;
      VerifyOtpActivity.updateResendCountdown(verifyOtpActivity);
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  // android.os.CountDownTimer
  public final void onTick(long millisUntilFinished) {
    VerifyOtpActivity verifyOtpActivity = this.activity;
    VerifyOtpBinding verifyOtpBinding = verifyOtpActivity.binding;
    if (verifyOtpBinding != null) {
      verifyOtpBinding.resendText.setVisibility(View.GONE);
      // Each tick keeps the resend text hidden and stores the time left, so the refresh shows the
      // current remainder.
      verifyOtpActivity.resendCountdownMillis = millisUntilFinished;
      VerifyOtpActivity.updateResendCountdown(verifyOtpActivity);
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
