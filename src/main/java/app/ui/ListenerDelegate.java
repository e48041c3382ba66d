/*
 * Connects a login SDK's callbacks to an AppIntroActivity, which target must be, or the casts
 * fail. A success code goes to that activity's LoginViewModel through startLogin. Errors and
 * cancellation are shown as long Snackbars on the activity's root layout.
 */
package app.ui;

import com.google.android.material.snackbar.Snackbar;

import android.widget.RelativeLayout;

import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity;
import app.binding.AppIntroBinding;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel;

// One class serving many small callbacks; kind selects which one an instance
// serves and target holds the object it works on.
public class ListenerDelegate implements kingschat.sdk.LoginCallback {
    public final int kind;
    public final Object target;

    public ListenerDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(String code) {
        AppIntroActivity activity = (AppIntroActivity) target;
        ((LoginViewModel) activity.loginViewModel.getValue()).startLogin(activity, code);
    }

    @Override
    public void onError(Exception error) {
        AppIntroBinding binding = ((AppIntroActivity) target).binding;
        // binding is a late-initialized property, so reading it before the activity sets it throws
        // an uninitialized-property exception.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout root = binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // An exception with message "timeout" shows "Error timeout", and a null message shows
        // "Error null".
        Snackbar.make(root, "Error " + error.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        AppIntroActivity activity = (AppIntroActivity) target;
        // runOnUiThread makes sure the Snackbar is built on the UI thread, whichever thread calls
        // onCancel.
        activity.runOnUiThread(() -> Snackbar.make(activity.binding.root, "KingsChat login canceled", Snackbar.LENGTH_LONG).show());
    }
}
