/*
 * Holds one list row for HomeAdapter mode 1. onBindViewHolder fills its AppItemBinding and passes
 * adapter to the row's click listener.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppItemBinding;

public final class AppListHolder extends RecyclerView.ViewHolder {
    public final AppItemBinding binding;
    public final HomeAdapter adapter;

    public AppListHolder(HomeAdapter listAdapter, AppItemBinding binding) {
        super(binding.root);
        this.adapter = listAdapter;
        this.binding = binding;
    }
}
