/*
 * Builds a Material yes/no alert for signing out and forwards each button tap to an action the
 * host sets.
 */
package dialogs;

import apps.lwnm.loveworld_appstore.R;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Asks to confirm logging out. The host sets the two actions; each receives the tapped button.
 */
public final class ConfirmDialogFragment extends DialogFragment {
    public final String dialogTag = "ConfirmDialogFragment";
    /**
     * Set each time onCreateDialog runs, so it refers to the most recent dialog.
     */
    public Dialog dialog;
    /**
     * Called with the button's which value: DialogInterface.BUTTON_POSITIVE (-1) for yes, while
     * negativeAction gets BUTTON_NEGATIVE (-2).
     */
    public Function1 positiveAction;
    public Function1 negativeAction;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.sign_out_title)
                .setMessage(R.string.sign_out_message)
                .setPositiveButton(R.string.yes, (d, which) -> {
                    // With no action set, a tap just closes the dialog. The actions are plain
                    // fields, so they are not restored when the fragment is recreated.
                    if (this.positiveAction != null) {
                        this.positiveAction.invoke(which);
                    }
                })
                .setNegativeButton(R.string.no, (d, which) -> {
                    if (this.negativeAction != null) {
                        this.negativeAction.invoke(which);
                    }
                })
                .create();
        return this.dialog;
    }
}
