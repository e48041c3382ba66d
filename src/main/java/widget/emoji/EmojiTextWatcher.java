/*
 * Text watcher bound to an EditText with an enabled flag; none of its callbacks change the text,
 * and onTextChanged returns early while the view is in the layout editor.
 */
package widget.emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.isInEditMode()) {
            return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
