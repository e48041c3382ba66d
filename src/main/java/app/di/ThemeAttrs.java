/*
 * Holds one array of attribute resource ids; only its reference is final.
 */
package app.di;

public abstract class ThemeAttrs {
    // Attribute resource ids
    public static final int[] attrIds = {2130903504, 2130903513, 2130903514, 2130903543, 2130903625, 2130903682, 2130903687,
            2130904353};
}
