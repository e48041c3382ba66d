package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ShelfBinding;

/**
 * Holder for a ShelfBinding row. ActionClickListener takes its Context from this binding's root.
 */
public final class AppHolder extends RecyclerView.ViewHolder {
    public final AppListAdapter host;
    public final ShelfBinding binding;

    public AppHolder(AppListAdapter host, ShelfBinding binding) {
        super(binding.root);
        this.host = host;
        this.binding = binding;
    }
}
