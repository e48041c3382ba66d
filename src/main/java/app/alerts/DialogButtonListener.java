package app.alerts;

import android.content.DialogInterface;

/**
 * A dialog button with nothing to do but close its dialog (kind 1: the "No" of a prompt).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored; the dialog closes either way.
        dialog.dismiss();
    }
}
