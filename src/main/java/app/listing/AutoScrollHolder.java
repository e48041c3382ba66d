/*
 * Holds an auto-scrolling carousel row. HomeAdapter sets adapter on each bind and posts scrollTask
 * on handler, then clears the handler when the row is recycled.
 */
package app.listing;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;

import tasks.ScrollTask;

import carousel.AutoScrollBinding;

public final class AutoScrollHolder extends RecyclerView.ViewHolder {
    public final AutoScrollBinding binding;
    public DetailListAdapter adapter;
    public int position;
    public final ScrollTask scrollTask;
    public final Handler handler;

    public AutoScrollHolder(HomeAdapter homeAdapter, AutoScrollBinding autoScrollBinding) {
        super(autoScrollBinding.root);
        this.binding = autoScrollBinding;
        // Bound to the main looper, so ScrollTask runs on the UI thread, where views may be
        // changed.
        this.handler = new Handler(Looper.getMainLooper());
        this.scrollTask = new ScrollTask(this, homeAdapter, 28, false);
    }
}
