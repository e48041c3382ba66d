/*
 * Pairs a Resources object with a theme so the pair can act as a value key: two keys are equal,
 * and hash alike, when both parts match.
 */
package support;

import android.content.res.Resources;

import util.ObjectHelpers;

public final class ThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThemeKey o = (ThemeKey) obj;
        // resources is dereferenced directly, so it must not be null, while the theme comparison
        // goes through the helper.
        if (this.resources.equals(o.resources) && ObjectHelpers.equal(this.theme, o.theme)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectHelpers.hash(this.resources, this.theme);
    }
}
