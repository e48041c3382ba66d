/*
 * Extras seeded with another Extras' map entries; the int constructor ignores its argument and
 * seeds from EmptyExtras.INSTANCE.
 */
package app.extras;

import n5.i_2;

public final class ExtrasCopy extends Extras {
    public ExtrasCopy(int unused) {
        this(EmptyExtras.INSTANCE);
    }

    public ExtrasCopy(Extras initialExtras) {
        i_2.f("initialExtras", initialExtras);
        this.map.putAll(initialExtras.map);
    }
}
