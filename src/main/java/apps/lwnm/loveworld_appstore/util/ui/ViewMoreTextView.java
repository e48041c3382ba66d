/*
 * A text view that shows a limited number of lines ending in "..." and a coloured "more" link, and
 * can animate open to the full text with a "less" link. The constructor reads the line limit,
 * starting state, colours, link texts and animation length from attributes. The first draw with
 * non-blank text saves that text as originalText and applies the starting state. toggleExpanded
 * then flips expanded, measures the target height and animates maxHeight and a bottom fade
 * together. getCollapsedText needs a finished layout and decides which branch setEllipsizedText
 * takes.
 */
package apps.lwnm.loveworld_appstore.util.ui;

import anim.ToggleAnimatorListener;

import app.di.ThemeAttrs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;

public final class ViewMoreTextView extends AppCompatTextView {
    /**
     * Animation length in milliseconds, 1000 when the attribute is unset.
     */
    public final Integer animationDuration;
    public final Integer foregroundColor;
    /**
     * The full text, saved on the first draw; while it is blank, setEllipsizedText does nothing
     * and onDraw saves it again.
     */
    public String originalText;
    public final String readLessText;
    public final String readMoreText;
    public final Integer linkColor;
    /**
     * Line limit while collapsed, 3 when the attribute is unset or zero.
     */
    public Integer maxLines;
    /**
     * Current state, read on the first draw and flipped by toggleExpanded before it animates.
     */
    public Boolean expanded;
    public final Boolean underlineLinks;

    public ViewMoreTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.originalText = "";
        Intrinsics.checkNotNull(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeAttrs.attrIds);
        // Each index is a position in ThemeAttrs.attrIds, so that array's order must match the
        // indices used here.
        this.maxLines = obtainStyledAttributes != null ? Integer.valueOf(obtainStyledAttributes.getInt(7, 0)) : null;
        this.expanded = obtainStyledAttributes != null ? Boolean.valueOf(obtainStyledAttributes.getBoolean(5, false)) : null;
        this.animationDuration = obtainStyledAttributes != null ? Integer.valueOf(obtainStyledAttributes.getInt(0, 1000)) : null;
        this.foregroundColor = obtainStyledAttributes != null ? Integer.valueOf(obtainStyledAttributes.getColor(4, 0)) : null;
        this.readMoreText = obtainStyledAttributes != null ? obtainStyledAttributes.getString(1) : null;
        this.readLessText = obtainStyledAttributes != null ? obtainStyledAttributes.getString(3) : null;
        this.underlineLinks = obtainStyledAttributes != null ? Boolean.valueOf(obtainStyledAttributes.getBoolean(6, false)) : null;
        // Links are blue unless the attribute sets another colour.
        this.linkColor = obtainStyledAttributes != null ? Integer.valueOf(obtainStyledAttributes.getColor(2, Color.BLUE)) : null;
        // Recycled only after every value has been read; a TypedArray must not be used after
        // recycle.
        if (obtainStyledAttributes != null) {
            obtainStyledAttributes.recycle();
        }
        Integer configuredMaxLines = this.maxLines;
        if (configuredMaxLines != null && configuredMaxLines.intValue() == 0) {
            this.maxLines = 3;
        }
    }

    /**
     * Static access to the private setEllipsizedText for code outside the class.
     */
    public static final void applyEllipsized(ViewMoreTextView viewMoreTextView, boolean expand) {
        viewMoreTextView.setEllipsizedText(expand);
    }

    // Shows the full text with a "less" link, or the collapsed text cut short with "..." and a "more" link.
    private final void setEllipsizedText(boolean expand) {
        CharSequence displayText;
        if (!StringsKt.isBlank(this.originalText)) {
            // Four cases. Expanding when the collapsed part equals the displayed text shows the
            // plain full text. Expanding otherwise adds the less link. Collapsing when they differ
            // shortens the text. Collapsing when they match keeps the plain full text, since no
            // cut is needed.
            if (expand && getCollapsedText().equals(getText())) {
                displayText = this.originalText;
            } else if (expand && !getCollapsedText().equals(getText())) {
                displayText = new SpannableStringBuilder(this.originalText).append(buildLinkText(this.readLessText != null ? this.readLessText : ""));
            } else if (expand || !getCollapsedText().equals(getText())) {
                String collapsedText = getCollapsedText();
                String readMore = this.readMoreText;
                int readMoreLength = readMore != null ? readMore.length() : 0;
                // The cut leaves room for "..." and the link, so the collapsed part keeps its
                // length; for example, 100 characters with "Read more" (9) cut at 88 give 88 + 3 +
                // 9 = 100.
                int cutIndex = (collapsedText.length() - readMoreLength) - 3;
                // A collapsed part shorter than the link plus three characters is kept whole, and
                // "..." and the link are added after it.
                if (cutIndex < 0 || cutIndex > collapsedText.length()) {
                    displayText = new SpannableStringBuilder(collapsedText).append("...").append(buildLinkText(readMore != null ? readMore : ""));
                } else {
                    String substring = collapsedText.substring(0, (collapsedText.length() - readMoreLength) - 3);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    displayText = new SpannableStringBuilder(substring).append("...").append(buildLinkText(readMore != null ? readMore : ""));
                }
            } else {
                displayText = this.originalText;
            }
            setText(displayText);
        }
    }

    private final void setForeground(boolean isExpanded) {
        // BOTTOM_TOP puts the first colour at the bottom, so foregroundColor fades to transparent
        // toward the top.
        setForeground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{this.foregroundColor.intValue(), 0}));
        // Fully visible when collapsed and hidden when expanded; toggleExpanded animates between
        // these two values.
        getForeground().setAlpha(isExpanded ? 0 : 255);
    }

    private final void setMaxLines(boolean isExpanded) {
        Integer lines;
        if (!isExpanded) {
            Integer configured = this.maxLines;
            Intrinsics.checkNotNull(configured);
            lines = configured;
        } else {
            // Integer.MAX_VALUE lifts the line limit while expanded.
            lines = Integer.MAX_VALUE;
        }
        setMaxLines(lines.intValue());
    }

    /**
     * The spans cover the whole string, so empty text gives an empty link with zero-length spans.
     */
    public final SpannableString buildLinkText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge does not take the link
        // style. linkColor must be non-null.
        spannableString.setSpan(new ForegroundColorSpan(this.linkColor.intValue()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Boolean underline = this.underlineLinks;
        Intrinsics.checkNotNull(underline);
        if (underline.booleanValue()) {
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Acts only when the displayed text differs from the collapsed part.
     */
    public final void toggleExpanded() {
        Long duration = null;
        if (!getCollapsedText().equals(getText())) {
            Boolean wasExpanded = this.expanded;
            Intrinsics.checkNotNull(wasExpanded);
            boolean booleanValue = wasExpanded.booleanValue();
            Boolean toggled = Boolean.valueOf(!booleanValue);
            this.expanded = toggled;
            // When expanding, the full text with the less link is set first, so the measurement
            // below includes it. When collapsing, the text is not changed in this method.
            if (!booleanValue) {
                setEllipsizedText(toggled.booleanValue());
            }
            int[] heights = new int[2];
            // The height before the change is the animation's start value.
            heights[0] = getMeasuredHeight();
            Boolean nowExpanded = this.expanded;
            Intrinsics.checkNotNull(nowExpanded);
            setMaxLines(nowExpanded.booleanValue());
            // Re-measures at the current width with unbounded height; the result is the target
            // maxHeight.
            measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            heights[1] = getMeasuredHeight();
            AnimatorSet animatorSet = new AnimatorSet();
            // The fade runs from its current alpha to the opposite value, 255 to 0 when expanding
            // and 0 to 255 when collapsing, alongside the height change.
            animatorSet.playTogether(ObjectAnimator.ofInt(this, "maxHeight", heights), ObjectAnimator.ofInt(getForeground(), "alpha", new int[]{getForeground().getAlpha(), 255 - getForeground().getAlpha()}));
            Integer durationMs = this.animationDuration;
            if (durationMs != null) {
                duration = Long.valueOf((long) durationMs.intValue());
            }
            Intrinsics.checkNotNull(duration);
            animatorSet.setDuration(duration.longValue());
            animatorSet.start();
            animatorSet.addListener(new ToggleAnimatorListener(this));
        }
    }

    /** Expands or collapses the text (the name the details screen and the review rows call). */
    public final void toggle() {
        toggleExpanded();
    }

    /**
     * Calls toggleExpanded, so it flips the state rather than redrawing the current one.
     */
    public final void refresh() {
        toggleExpanded();
    }

    // Part of the original text that fits within the collapsed line limit.
    public final String getCollapsedText() {
        // Before the first layout pass there are no line offsets, so it returns an empty string.
        if (getLayout() == null) {
            return "";
        }
        int lineCount = getLayout().getLineCount();
        Integer lines = this.maxLines;
        Intrinsics.checkNotNull(lines);
        int lastLineEnd = 0;
        // Keeps the end offset of the last line within the limit; for example, with 3 allowed
        // lines out of 5, that is the end of line index 2.
        for (int line = 0; line < Math.min(lines.intValue(), lineCount); line++) {
            lastLineEnd = getLayout().getLineEnd(line);
        }
        String substring = this.originalText.substring(0, lastLineEnd);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The text is saved only while originalText is blank, so text set after the first capture
        // is not saved. Running this in onDraw means a layout exists for getCollapsedText.
        if (StringsKt.isBlank(this.originalText)) {
            this.originalText = getText().toString();
            Boolean expandedForLines = this.expanded;
            Intrinsics.checkNotNull(expandedForLines);
            setMaxLines(expandedForLines.booleanValue());
            Boolean expandedForForeground = this.expanded;
            Intrinsics.checkNotNull(expandedForForeground);
            setForeground(expandedForForeground.booleanValue());
            Boolean expandedForText = this.expanded;
            Intrinsics.checkNotNull(expandedForText);
            setEllipsizedText(expandedForText.booleanValue());
        }
    }
}
