/*
 * Holds a fixed public table of attribute resource ids, shared by index through attributeIds.
 */
package app.theme;

public abstract class ThemeAttributes {

    public static final int[] attributeIds = {16843071, 16843072,
            2130903200, 2130903201, 2130903202,
            2130903204, 2130903205, 2130903206,
            2130903373, 2130903374, 2130903376,
            2130903377, 2130903379
    };
}
