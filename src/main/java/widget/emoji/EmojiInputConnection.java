/*
 * Input connection wrapper for an EditText that offers each delete-around-cursor request to a
 * DeleteHelper first. The request reaches the wrapped connection only when the helper returns
 * false.
 */
package widget.emoji;

import android.text.Editable;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import input.DeleteHelper;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final DeleteHelper deleteHelper;

    public EmojiInputConnection(EditText editText, InputConnection wrapped) {
        // false means the wrapped target cannot later be replaced through setTarget.
        super(wrapped, false);
        deleteHelper = new DeleteHelper(15);
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The last argument tells the helper whether the lengths count UTF-16 units (false) or
        // code points (true).
        return deleteHelper.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return deleteHelper.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
