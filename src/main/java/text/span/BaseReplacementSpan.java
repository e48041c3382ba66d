/*
 * Declares an empty abstract base class for text replacement spans.
 */
package text.span;

import android.text.style.ReplacementSpan;

public abstract class BaseReplacementSpan extends ReplacementSpan {}
