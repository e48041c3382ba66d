/*
 * Advances a carousel row one item per run: it moves the position kept on the holder forward
 * modulo the adapter's item count, smooth-scrolls the list there and posts itself again on the
 * holder's handler after 5000 ms. Because the position lives on the holder, it carries over from
 * one run to the next.
 */
package tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.AutoScrollHolder;
import app.listing.BannerHolder;
import app.listing.HomeAdapter;

/**
 * Auto-scrolls a home carousel: each run moves the row to its next item (back to the first after
 * the last) and runs again five seconds later. Kind 27 is a banner row, 28 a download row.
 */
public final class ScrollTask implements Runnable {
    public final Object holder;
    public final HomeAdapter adapter;
    public final int kind;
    public final boolean stopped;

    public ScrollTask(Object holder, HomeAdapter adapter, int kind, boolean stopped) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
        this.stopped = stopped;
    }

    @Override
    public final void run() {
        RecyclerView list;
        RecyclerView.Adapter rowAdapter;
        int next;
        // Any kind other than 27 takes the AutoScrollHolder branch, so a holder of the wrong class
        // fails the cast with ClassCastException.
        if (this.kind == 27) {
            BannerHolder banner = (BannerHolder) this.holder;
            list = (RecyclerView) banner.binding.recyclerView;
            rowAdapter = banner.adapter;
            int count = rowAdapter == null ? 0 : rowAdapter.getItemCount();
            // With 5 items at position 4, next is (4+1)%5 = 0, the first item again. With no
            // adapter or no items, the position resets to 0 and the modulo, which would divide by
            // zero, is skipped.
            next = banner.position = count == 0 ? 0 : (banner.position + 1) % count;
            if (count > 0) {
                list.smoothScrollToPosition(next);
            }
            // The repost happens even for an empty row, so the cycle continues until this runnable
            // is removed from the handler.
            banner.handler.postDelayed(this, 5000L);
        } else {
            AutoScrollHolder row = (AutoScrollHolder) this.holder;
            list = (RecyclerView) row.binding.recyclerView;
            rowAdapter = row.adapter;
            int count = rowAdapter == null ? 0 : rowAdapter.getItemCount();
            next = row.position = count == 0 ? 0 : (row.position + 1) % count;
            if (count > 0) {
                list.smoothScrollToPosition(next);
            }
            row.handler.postDelayed(this, 5000L);
        }
    }
}
