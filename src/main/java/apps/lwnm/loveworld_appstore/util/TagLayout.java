package apps.lwnm.loveworld_appstore.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * The search screen's popular keywords: a flowing group of tags, each a bordered label; a tap hands
 * the tag's word to the listener.
 */
public final class TagLayout extends ChipGroup {
    /** Tags react to taps. */
    public static final int TAGS_CLICK_STATE_FULL = 1;
    /** Tags are drawn with a border and a fill. */
    public static final int TAGS_STYLE_STROKE_FILL = 1;

    /** Receives the position and word of a tapped tag. */
    public interface OnTagClickListener {
        void onTagClick(int position, String word);
    }

    /**
     * Read at tap time, so a listener set after addTags still receives taps.
     */
    private OnTagClickListener listener;

    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tags with one per word: shape and colours of border, fill, pressed fill and
     * text; corner radius, spacing, horizontal and vertical padding and border width in dp; the
     * text size in pixels, its style and font (0: the default font).
     */
    public void addTags(List<String> tags, int clickState, int style, int shape, int strokeColor, int fillColor,
                        int pressedColor, int textColor, int radius, int spacing, int paddingH, int paddingV,
                        int strokeWidth, int textSize, int typefaceStyle, int fontRes) {
        // Old tags are removed before the null check, so passing null clears the group.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // Spacing and all other dp values go through dp(); textSize alone is taken in pixels.
        setChipSpacing(dp(spacing));
        Typeface font = null;
        // 0 means no font resource. A font that cannot be loaded also falls back to null, the
        // default typeface.
        if (fontRes != 0) {
            try {
                font = ResourcesCompat.getFont(getContext(), fontRes);
            } catch (RuntimeException e) {
                font = null;
            }
        }
        for (int i = 0; i < tags.size(); i++) {
            final String word = tags.get(i);
            // A separate final copy per tag, so each click reports its own index rather than the
            // last one.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(word);
            tag.setTextColor(textColor);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // A null typeface keeps the default font but still applies typefaceStyle.
            tag.setTypeface(font, typefaceStyle);
            tag.setPadding(dp(paddingH), dp(paddingV), dp(paddingH), dp(paddingV));
            GradientDrawable background = new GradientDrawable();
            background.setShape(shape);
            background.setCornerRadius(dp(radius));
            // With any style other than STROKE_FILL, the fill is 0 (fully transparent) and only
            // the border shows.
            background.setColor(style == TAGS_STYLE_STROKE_FILL ? fillColor : 0);
            background.setStroke(dp(strokeWidth), strokeColor);
            tag.setBackground(background);
            // Any other clickState leaves the tag without a click listener, so taps on it do
            // nothing.
            if (clickState == TAGS_CLICK_STATE_FULL) {
                tag.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTagClick(position, word);
                    }
                });
            }
            addView(tag);
        }
    }

    /**
     * Converts dp to whole pixels, rounding to nearest. Example: 8 dp at density 2.75 gives 22 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
