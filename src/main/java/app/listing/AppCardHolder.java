/*
 * Wraps one AppCardBinding row for a RecyclerView and keeps both the binding and the
 * DetailListAdapter given at construction, so bind code can reach the row's views and that
 * adapter.
 */
package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;

import views.AppCardBinding;

/**
 * Item view is the AppCardBinding root, a LinearLayout.
 */
public final class AppCardHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final AppCardBinding binding;

    public AppCardHolder(DetailListAdapter adapter, AppCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
