/*
 * Groups fixed int arrays of attribute ids under one holder class that is never instantiated.
 */
package app.ui.styles;

// attr ids
public abstract class AttrIds {
    /**
     * The trailing comments mark each entry's index. Inserting or reordering entries shifts every
     * later index.
     */
    public static final int[] baseAttrs = {
            16842960, /*  0 */
            2130903472, /*  1 */
            2130903528, /*  2 */
            2130903539,  /*  3 */
            2130903728,  /*  4 */
            2130904007,  /*  5 */
            2130904008,  /*  6 */
            2130904009,  /*  7 */
            2130904010,  /*  8 */
            2130904011,  /*  9 */
            2130904045,  /*  10 */
    };

    public static final int[] dimenAttrs = {
            16842755, /*  0 */
            16843245,  /*  1 */
            2130903101,  /*  2 */
            2130903963, /*  3 */
    };

    public static final int[] itemAttrs = {
            16844014, /*  0 */
            2130903042, /*  1 */
            2130903894, /*  2 */
            2130904340, /*  3 */
    };

    public static final int[] sizeAttrs = {
            2130904123, /*  0 */
    };

    /**
     * Like the other arrays here, its entries are in ascending numeric order. Its index 1 value
     * also sits at index 0 of baseAttrs.
     */
    public static final int[] colorAttrs = {
            16842753, /*  0 */
            16842960, /*  1 */
            2130904051, /*  2 */
    };
}
