/*
 * Advances focus through the four OTP boxes. Each instance watches one box and, once that box
 * holds exactly one character, focuses the next box. The type chosen at construction fixes which
 * box comes next. The box is looked up through the activity's binding on every change, so the
 * binding must already be set.
 */
package auth.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity;

import authbinding.VerifyOtpBinding;

public final class OtpTextWatcher implements TextWatcher {
  /**
   * 0 moves focus to the second box, 1 to the third and any other value to the fourth; no type
   * moves focus past the fourth box.
   */
  public final int type;

  public final VerifyOtpActivity activity;

  public OtpTextWatcher(VerifyOtpActivity verifyOtpActivity, int type) {
    this.type = type;
    this.activity = verifyOtpActivity;
  }

  @Override
  // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    int type = this.type;
    VerifyOtpActivity verifyOtpActivity = this.activity;
    // Move focus to the next digit once this one is filled
    switch (type) {
      case 0:
        // Only a length of exactly one moves focus. Clearing the box (length 0) or pasting two
        // characters leaves focus where it is, and a null Editable is ignored.
        if (editable != null && editable.length() == 1) {
          VerifyOtpBinding verifyOtpBinding = verifyOtpActivity.binding;
          if (verifyOtpBinding != null) {
            verifyOtpBinding.otpDigit2.requestFocus();
            return;
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
        return;
      case 1:
        if (editable != null && editable.length() == 1) {
          VerifyOtpBinding verifyOtpBinding2 = verifyOtpActivity.binding;
          if (verifyOtpBinding2 != null) {
            verifyOtpBinding2.otpDigit3.requestFocus();
            return;
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
        return;
      // The default case covers every type other than 0 and 1, so the watcher on the third box
      // needs a type such as 2.
      default:
        if (editable != null && editable.length() == 1) {
          VerifyOtpBinding verifyOtpBinding3 = verifyOtpActivity.binding;
          if (verifyOtpBinding3 != null) {
            verifyOtpBinding3.otpDigit4.requestFocus();
            return;
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
        return;
    }
  }

  @Override
  // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  // android.text.TextWatcher
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }
}
