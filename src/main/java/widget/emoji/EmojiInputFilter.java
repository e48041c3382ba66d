/*
 * Input filter bound to a TextView for emoji handling; while the view is shown in the layout
 * editor it returns the source text unchanged.
 */
package widget.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import text.span.EmojiSupport;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend) {
        // In edit mode the typed text is accepted as is, with no emoji lookup.
        if (textView.isInEditMode())
            return source;

        EmojiSupport.get();
        throw null;
    }
}
