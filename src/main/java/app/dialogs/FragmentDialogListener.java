package app.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.account.LogoutCoroutineKt;
import app.account.SettingsFragment;

import apps.lwnm.loveworld_appstore.dashboard.ui.account.SettingsViewModel;

/**
 * A dialog button that acts on its fragment: kind 2 is the "Yes" of the settings screen's log out
 * prompt, which clears the stored token; SettingsViewModel.state then sends the user to sign-in.
 */
public final class FragmentDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentDialogListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other kind does nothing.
        if (this.kind == 2) {
            // The fragment must be a SettingsFragment; getValue() creates its view model on first
            // use.
            LogoutCoroutineKt.logout((SettingsViewModel) ((SettingsFragment) this.fragment).viewModelLazy.getValue());
        }
    }
}
