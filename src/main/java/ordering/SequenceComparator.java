package ordering;

import java.util.Comparator;

import apps.lwnm.loveworld_appstore.api.model.home.DataX;

/**
 * Orders the items of a home carousel (kind 4 banners, 5 download row) by the server's sequence;
 * items without one come last.
 */
public final class SequenceComparator implements Comparator<DataX> {
    public final int kind;

    public SequenceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(DataX a, DataX b) {
        Integer x = a.getSequence();
        Integer y = b.getSequence();
        // A null sequence counts as Integer.MAX_VALUE, so sequences 2, null, 1 sort as 1, 2, null.
        // Integer.compare avoids the overflow that subtraction would give.
        return Integer.compare(x == null ? Integer.MAX_VALUE : x, y == null ? Integer.MAX_VALUE : y);
    }
}
