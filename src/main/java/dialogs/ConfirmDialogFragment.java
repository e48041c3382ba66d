package dialogs;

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
    public Dialog dialog;
    public Function1 positiveAction;
    public Function1 negativeAction;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(2131951970)
                .setMessage(2131951969)
                .setPositiveButton(2131951995, (d, which) -> {
                    if (this.positiveAction != null) {
                        this.positiveAction.invoke(which);
                    }
                })
                .setNegativeButton(2131951918, (d, which) -> {
                    if (this.negativeAction != null) {
                        this.negativeAction.invoke(which);
                    }
                })
                .create();
        return this.dialog;
    }
}
