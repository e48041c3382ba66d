/*
 * Saves a switch's checked state as a boolean under the key named by the notification string
 * resource, in the private app_pref preferences of the fragment's context. Kind 0 expects a
 * ProfileFragment target and any other kind a SettingsFragment. Both write the same key, so the
 * two screens share one setting.
 */
package app.profile;

import apps.lwnm.loveworld_appstore.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.account.SettingsFragment;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public PreferenceCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: { // ProfileFragment
                Fragment owner = (ProfileFragment) target;
                // Both checks throw NullPointerException on a null target or button before
                // anything is written.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
                SharedPreferences.Editor editor = owner.requireContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean(owner.getString(R.string.notification), isChecked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the handler does not block on storage.
                editor.apply();
                break;
            }
            default: { // SettingsFragment
                Fragment owner = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
                SharedPreferences.Editor editor = owner.requireContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean(owner.getString(R.string.notification), isChecked);
                editor.apply();
                break;
            }
        }
    }
}
