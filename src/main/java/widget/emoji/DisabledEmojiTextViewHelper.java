/*
 * Emoji helper that keeps only the on/off flag, stored on an inner EmojiTextViewHelper, and
 * returns filters and transformation methods exactly as given.
 */
package widget.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import helpers.EmojiHelperBase;

public final class DisabledEmojiTextViewHelper extends EmojiHelperBase {
    public final EmojiTextViewHelper helper;

    public DisabledEmojiTextViewHelper(TextView textView) {
        helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public boolean isEnabled() {
        return helper.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Writing the field directly skips the inner helper's setEnabled, so the text view's
        // filters and transformation are left untouched.
        helper.enabled = enabled;
    }

    @Override
    public void refreshTransformationMethod(boolean refresh) {
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    @Override
    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return method;
    }
}
