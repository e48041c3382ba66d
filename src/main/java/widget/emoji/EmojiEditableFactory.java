/*
 * Editable factory that builds a SpannableBuilder around the class in the static wrappedClass when
 * one is set, and otherwise falls back to the platform editable.
 */
package widget.emoji;

import android.text.Editable;

import text.span.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    public static Class wrappedClass;
    public static volatile EmojiEditableFactory instance = null;
    public static final Object lock = new Object();

    @Override
    public Editable newEditable(CharSequence source) {
        // The static field is read once into a local, so the null check and the use see the same
        // value.
        Class wrappedClass = EmojiEditableFactory.wrappedClass;
        if (wrappedClass != null)
            return new SpannableBuilder(wrappedClass, source);

        return super.newEditable(source);
    }
}
