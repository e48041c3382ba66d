/*
 * Handles taps on three Settings rows with one listener class, choosing behaviour by the action
 * code given at construction. Code 0 opens the system application settings screen. Code 1 shows a
 * yes/no sign-out dialog. Any other value shares plain text whose subject is the app name.
 */
package app.account;

import apps.lwnm.loveworld_appstore.R;

import android.content.Intent;
import android.view.View;


import app.alerts.DialogButtonListener;

import app.dialogs.FragmentDialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActionListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    /**
     * Only 0 and 1 are matched explicitly; every other value, including the 2 used by
     * SettingsFragment, takes the share branch.
     */
    public final int action;

    public SettingsActionListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment target = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "this$0");
                // startActivity throws ActivityNotFoundException if no activity handles the
                // action; the share branch below has the same behaviour.
                target.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                break;
            case 1:
                // Yes goes to FragmentDialogListener built with code 2 and the fragment, and No
                // goes to DialogButtonListener with code 1; those classes decide what each button
                // does.
                FragmentDialogListener dialogListener = new FragmentDialogListener(2, target);
                DialogButtonListener buttonListener = new DialogButtonListener(1);
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(target.requireContext()).setTitle(R.string.sign_out_title).setMessage(R.string.sign_out_message).setPositiveButton(R.string.yes, dialogListener).setNegativeButton(R.string.no, buttonListener).show();
                break;
            default:
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", target.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", target.getString(R.string.share_app_text));
                intent.setType("text/plain");
                target.startActivity(intent);
                break;
        }
    }
}
