/*
 * Keeps a TextView's input filters and transformation method in step with an enabled flag. When
 * enabled it appends its own EmojiInputFilter once and wraps the transformation in an
 * EmojiTransformationMethod. When disabled it strips every EmojiInputFilter and unwraps the
 * transformation. setEnabled applies both changes to the view, while refreshTransformationMethod
 * reapplies only the wrapping.
 */
package widget.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import helpers.EmojiHelperBase;

public final class EmojiTextViewHelper extends EmojiHelperBase {
    public final TextView textView;
    public final EmojiInputFilter emojiFilter;
    /**
     * Starts true; change it through setEnabled so the view's filters and transformation follow.
     */
    public boolean enabled;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        enabled = true;
        emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override
    public void refreshTransformationMethod(boolean refresh) {
        if (refresh) {
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        // When disabled, every EmojiInputFilter is removed, not just emojiFilter; for example [A,
        // E, B] with E an EmojiInputFilter records index 1 and returns [A, B].
        if (!enabled) {
            SparseArray<InputFilter> temp = new SparseArray<>(1);

            for (int i = 0; i < filters.length; i++) {
                InputFilter f = filters[i];

                if (f instanceof EmojiInputFilter)
                    temp.put(i, f);
            }

            // With nothing to remove, the same array is returned instead of a copy.
            if (temp.size() == 0)
                return filters;

            int end = filters.length;
            InputFilter[] newFilter = new InputFilter[filters.length - temp.size()];

            for (int i = 0, j = 0; i < end; i++) {
                if (temp.indexOfKey(i) >= 0)
                    continue;

                newFilter[j] = filters[i];
                j++;
            }

            return newFilter;
        }

        // When enabled, an emojiFilter already present by identity returns the array as is, so
        // repeated calls never add it twice; otherwise it is appended last, e.g. [A, B] becomes
        // [A, B, emojiFilter].
        int end = filters.length;

        for (int i = 0; i < end; i++) {
            if (filters[i] == emojiFilter)
                return filters;
        }

        InputFilter[] newFilter = new InputFilter[filters.length + 1];

        System.arraycopy(filters, 0, newFilter, 0, end);
        newFilter[end] = emojiFilter;

        return newFilter;
    }

    @Override
    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        if (enabled) {
            if (method instanceof EmojiTransformationMethod)
                return method;

            // Password transformations are left unwrapped, so masked text gets no emoji
            // processing.
            if (method instanceof PasswordTransformationMethod)
                return  method;

            return new EmojiTransformationMethod(method);
        }

        // Disabling unwraps one level, back to the method that was wrapped, which may be null.
        if (method instanceof EmojiTransformationMethod)
            return ((EmojiTransformationMethod) method).transformation;

        return method;
    }
}
