/*
 * Key listener that wraps another listener and gives the backspace and forward-delete keys to
 * EmojiSupport first. Every other key, and any delete that EmojiSupport does not handle, goes to
 * the wrapped listener; key-up, other-key and meta-state calls always go there directly.
 */
package widget.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import keys.KeyDownHelper;
import text.span.EmojiSupport;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyDownHelper keyHelper;

    public EmojiKeyListener(KeyListener delegate) {
        keyHelper = new KeyDownHelper();
        this.delegate = delegate;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean handled;
        // KEYCODE_DEL deletes before the cursor and passes false; KEYCODE_FORWARD_DEL deletes
        // after it and passes true.
        if (keyCode == KeyEvent.KEYCODE_DEL)
            handled = EmojiSupport.handleDeleteKey(content, event, false);
        else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL)
            handled = EmojiSupport.handleDeleteKey(content, event, true);
        else
            handled = false;

        // After a handled delete the meta-key state (shift, alt) is reset as a normal keypress
        // would, because the delegate never sees this key.
        if (handled)
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);

        // The delegate runs only when the delete was not handled, so no key is processed twice.
        return handled || delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
