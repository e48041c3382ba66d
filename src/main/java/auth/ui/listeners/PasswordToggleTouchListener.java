/*
 * Handles touches in three ways, picked by type. Types 0 and 1 toggle password visibility on the
 * reset screen's password and confirm-password fields when a lifted touch falls on the field's
 * right-hand icon. Any other type feeds lifted touches to a TapHandler to track double taps. The
 * target is cast to ResetPasswordActivity or TapHandler according to the type, so the two must be
 * paired correctly at construction. Each toggle swaps the transformation method and the icon
 * together, then puts the cursor at the end of the text.
 */
package auth.ui.listeners;

import apps.lwnm.loveworld_appstore.R;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity;

import gesture.TapHandler;
import resetbinding.ResetPasswordBinding;

public final class PasswordToggleTouchListener implements View.OnTouchListener {
  /**
   * 0 works on passwordInput, 1 on confirmPasswordInput, and any other value on a TapHandler.
   */
  public final int type;

  /**
   * Either a ResetPasswordActivity (types 0 and 1) or a TapHandler (other types); a mismatch fails
   * with ClassCastException on the first touch.
   */
  public final Object target;

  public PasswordToggleTouchListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int type = this.type;
    Object target = this.target;
    switch (type) {
      case 0:
        ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPasswordActivity, "this$0");
        // Only ACTION_UP is acted on, so a press or a drag never toggles; the toggle happens once,
        // when the finger lifts.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          float rawX = motionEvent.getRawX();
          ResetPasswordBinding resetPasswordBinding = resetPasswordActivity.binding;
          if (resetPasswordBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Example: with right at 1000 and an icon 60 pixels wide, a lift at raw x 950 toggles,
          // since 950 >= 940, while a lift at 900 does not. Index 2 of getCompoundDrawables is the
          // right drawable.
          int right = resetPasswordBinding.passwordInput.getRight();
          ResetPasswordBinding resetPasswordBinding2 = resetPasswordActivity.binding;
          if (resetPasswordBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // Touch landed on the end drawable: toggle password visibility
          if (rawX >= right - resetPasswordBinding2.passwordInput.getCompoundDrawables()[2].getBounds().width()) {
            ResetPasswordBinding resetPasswordBinding3 = resetPasswordActivity.binding;
            if (resetPasswordBinding3 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // The field counts as hidden only when it uses the shared PasswordTransformationMethod
            // instance.
            boolean isHidden = kotlin.jvm.internal.Intrinsics.areEqual(resetPasswordBinding3.passwordInput.getTransformationMethod(), PasswordTransformationMethod.getInstance());
            ResetPasswordBinding resetPasswordBinding4 = resetPasswordActivity.binding;
            if (resetPasswordBinding4 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // A hidden field switches to HideReturnsTransformationMethod so its text shows, and a
            // visible one goes back to masking.
            resetPasswordBinding4.passwordInput.setTransformationMethod(isHidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // The new icon follows the new state: ic_password_visible after revealing, and
            // ic_password_hidden after masking.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(resetPasswordActivity, isHidden ? R.drawable.ic_password_visible : R.drawable.ic_password_hidden);
            ResetPasswordBinding resetPasswordBinding5 = resetPasswordActivity.binding;
            if (resetPasswordBinding5 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // Setting the icon with intrinsic bounds gives it its natural size as bounds, which
            // the hit test above reads on the next touch.
            resetPasswordBinding5.passwordInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ResetPasswordBinding resetPasswordBinding6 = resetPasswordActivity.binding;
            if (resetPasswordBinding6 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            EditText editText = resetPasswordBinding6.passwordInput;
            // The cursor goes to the end of the text after the swap, so typing continues after the
            // last character.
            editText.setSelection(editText.getText().length());
            // Returning true consumes the touch, so the field does not also handle this lift as a
            // normal tap.
            return true;
          }
        }
        // Touches outside the icon, and every action other than ACTION_UP, return false so the
        // field keeps its normal editing behaviour.
        return false;
      case 1:
        // Follows the same steps as type 0, applied to confirmPasswordInput.
        ResetPasswordActivity resetPasswordActivity2 = (ResetPasswordActivity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPasswordActivity2, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          float rawX2 = motionEvent.getRawX();
          ResetPasswordBinding resetPasswordBinding7 = resetPasswordActivity2.binding;
          if (resetPasswordBinding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          int right2 = resetPasswordBinding7.confirmPasswordInput.getRight();
          ResetPasswordBinding resetPasswordBinding8 = resetPasswordActivity2.binding;
          if (resetPasswordBinding8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          if (rawX2 >= right2 - resetPasswordBinding8.confirmPasswordInput.getCompoundDrawables()[2].getBounds().width()) {
            ResetPasswordBinding resetPasswordBinding9 = resetPasswordActivity2.binding;
            if (resetPasswordBinding9 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            boolean isHidden2 = kotlin.jvm.internal.Intrinsics.areEqual(resetPasswordBinding9.confirmPasswordInput.getTransformationMethod(), PasswordTransformationMethod.getInstance());
            ResetPasswordBinding resetPasswordBinding10 = resetPasswordActivity2.binding;
            if (resetPasswordBinding10 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            resetPasswordBinding10.confirmPasswordInput.setTransformationMethod(isHidden2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            Drawable drawable2 = androidx.core.content.ContextCompat.getDrawable(resetPasswordActivity2, isHidden2 ? R.drawable.ic_password_visible : R.drawable.ic_password_hidden);
            ResetPasswordBinding resetPasswordBinding11 = resetPasswordActivity2.binding;
            if (resetPasswordBinding11 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            resetPasswordBinding11.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
            ResetPasswordBinding resetPasswordBinding12 = resetPasswordActivity2.binding;
            if (resetPasswordBinding12 == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            EditText editText2 = resetPasswordBinding12.confirmPasswordInput;
            editText2.setSelection(editText2.getText().length());
            return true;
          }
        }
        return false;
      default:
        TapHandler tapHandler = (TapHandler) target;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          // A tap more than 300 ms after the previous one is not a double tap
          long sinceLastTap = System.currentTimeMillis() - tapHandler.lastTapTime;
          // A negative gap, as when the clock moves backwards, is also treated as too long.
          // Example: a last tap at 1000 ms and this one at 1200 ms give 200, so the flag left true
          // by the previous tap stays true and handleTap sees a double tap. At 1400 ms the gap is
          // 400, so the flag is cleared first.
          if (sinceLastTap < 0 || sinceLastTap > 300) {
            tapHandler.isDoubleTap = false;
          }
          // handleTap reads isDoubleTap as set just above; the flag is set to true afterwards so
          // that the next tap within 300 ms counts as a double.
          tapHandler.handleTap();
          tapHandler.isDoubleTap = true;
          tapHandler.lastTapTime = System.currentTimeMillis();
        }
        // Returns false even after handling, so the view still receives the touch.
        return false;
    }
  }
}
