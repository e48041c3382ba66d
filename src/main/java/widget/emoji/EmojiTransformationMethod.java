/*
 * Transformation method that runs an optional inner transformation first and then passes the
 * result to emoji support; focus changes are forwarded to the inner method when there is one.
 */
package widget.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import text.span.EmojiSupport;

public final class EmojiTransformationMethod implements TransformationMethod {
    /**
     * The wrapped method, possibly null; EmojiTextViewHelper reads it to unwrap when emoji
     * handling is turned off.
     */
    public final TransformationMethod transformation;

    public EmojiTransformationMethod(TransformationMethod transformation) {
        this.transformation = transformation;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the text is shown untransformed, skipping even the inner method.
        if (view.isInEditMode())
            return source;

        if (transformation != null)
            source = transformation.getTransformation(source, view);

        // A null result from the inner method is passed on as null.
        if (source == null)
            return null;

        EmojiSupport.get();
        throw null;
    }

    @Override
    public void onFocusChanged(
            View view,
            CharSequence sourceText,
            boolean focused,
            int direction,
            Rect previouslyFocusedRect) {
        if (transformation != null)
            transformation.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }
}
