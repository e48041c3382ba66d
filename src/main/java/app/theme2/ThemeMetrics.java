/*
 * Reads four theme values and the display density once, at construction, into final fields.
 */
package app.theme2;

import util.AttrResolver;

import android.content.Context;

import com.bumptech.glide.c_2;

public final class ThemeMetrics {
    /**
     * Math.round of 5.1000000000000005 gives 5, cast to int.
     */
    public static final int FIXED_SCALE = (int) Math.round(5.1000000000000005d);
    public final boolean enabled;
    public final int marginAttr;
    public final int paddingAttr;
    public final int sizeAttr;
    public final float density;

    public ThemeMetrics(Context context) {
        // Each lookup passes a fallback argument, false or 0, alongside the context and attribute
        // id.
        boolean enabled = c_2.D(context, 2130903512, false);
        int sizeAttr = AttrResolver.resolveInt(context, 2130903511, 0);
        int marginAttr = AttrResolver.resolveInt(context, 2130903510, 0);
        int paddingAttr = AttrResolver.resolveInt(context, 2130903341, 0);
        // density is pixels per dp, e.g. 2.0 when 1 dp spans 2 px.
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = enabled;
        this.sizeAttr = sizeAttr;
        this.marginAttr = marginAttr;
        this.paddingAttr = paddingAttr;
        this.density = density;
    }
}
