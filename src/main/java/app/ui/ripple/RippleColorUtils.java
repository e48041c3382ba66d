/*
 * Derives ripple colors from a ColorStateList. createColorStateList maps the selected, focused and
 * fallback states to colors looked up for pressed-style state sets, with their alpha doubled.
 * sanitizeRippleColor turns null into transparent and warns about transparent defaults on older
 * APIs. isPressedOrFocusedEnabled tests whether a state set is enabled and interacted with.
 */
package app.ui.ripple;

import colors.ColorAlpha;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleColorUtils {

    public static final int[] STATE_PRESSED = new int[] { android.R.attr.state_pressed };
    public static final int[] STATE_FOCUSED = new int[] { android.R.attr.state_focused };
    public static final int[] STATE_SELECTED_PRESSED =
            new int[] { android.R.attr.state_selected, android.R.attr.state_pressed };
    public static final int[] STATE_SELECTED =
            new int[] { android.R.attr.state_selected };
    public static final int[] STATE_ENABLED_PRESSED =
            new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed };
    public static final String TAG = RippleColorUtils.class.getSimpleName();

    public static ColorStateList createColorStateList(ColorStateList rippleColor) {
        // Order matters: a ColorStateList takes the first matching entry. StateSet.NOTHING matches
        // any state, so it must come last.
        int[][] states = new int[3][];
        int[] colors = new int[3];

        states[0] = STATE_SELECTED;
        colors[0] = getRippleColor(rippleColor, STATE_SELECTED_PRESSED);

        states[1] = STATE_FOCUSED;
        colors[1] = getRippleColor(rippleColor, STATE_FOCUSED);

        states[2] = StateSet.NOTHING;
        colors[2] = getRippleColor(rippleColor, STATE_PRESSED);

        return new ColorStateList(states, colors);
    }

    public static int getRippleColor(ColorStateList rippleColor, int[] stateSet) {
        // Null input gives transparent, and a state with no entry falls back to the default color.
        int color = rippleColor != null ? rippleColor.getColorForState(stateSet, rippleColor.getDefaultColor()) : Color.TRANSPARENT;

        // The alpha passed on is doubled and capped at 255. For example, alpha 100 passes 200, and
        // alpha 150 passes 255.
        return ColorAlpha.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // On API 27 and below, the warning fires when the default color is fully transparent
            // but the enabled-pressed color is not. The input is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
            return rippleColor;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    public static boolean isPressedOrFocusedEnabled(int[] stateSet) {
        boolean enabled = false;
        boolean activated = false;
        // Needs an enabled entry plus at least one focused, pressed or hovered entry, in any
        // order. For example, {enabled, hovered} gives true, while {pressed} alone gives false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                activated = true;
            }
        }

        return enabled && activated;
    }
}
