/*
 * Counts its items list, treating an unset list as empty.
 */
package app.detail.ui;

import java.util.List;

import pager.CountingAdapter;

public final class ItemCountAdapter extends CountingAdapter {
    public List items;

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
