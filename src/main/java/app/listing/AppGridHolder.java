/*
 * Holds one grid cell for HomeAdapter's default mode. onBindViewHolder fills its AppItemBinding
 * and passes adapter to the cell's click listener.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppItemBinding;

public final class AppGridHolder extends RecyclerView.ViewHolder {
    public final AppItemBinding binding;
    public final HomeAdapter adapter;

    public AppGridHolder(HomeAdapter gridAdapter, AppItemBinding binding) {
        super(binding.root);
        this.adapter = gridAdapter;
        this.binding = binding;
    }
}
