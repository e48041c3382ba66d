/*
 * Holds a banner carousel row. HomeAdapter sets adapter on each bind and schedules scrollTask on
 * handler, then clears that handler when the row is recycled.
 */
package app.listing;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;

import tasks.ScrollTask;

import carousel.BannerBinding;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public final BannerBinding binding;
    public DetailListAdapter adapter;
    public int position;
    public final ScrollTask scrollTask;
    public final Handler handler;

    public BannerHolder(HomeAdapter homeAdapter, BannerBinding binding) {
        super(binding.root);
        this.binding = binding;
        // Bound to the main looper, so the posted ScrollTask runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.scrollTask = new ScrollTask(this, homeAdapter, 27, false);
    }
}
