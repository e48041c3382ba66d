package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppListItemBinding;

/**
 * Holder for a AppListItemBinding row. ActionClickListener takes its Context from this binding's root.
 */
public final class AppHolder extends RecyclerView.ViewHolder {
    public final AppListAdapter host;
    public final AppListItemBinding binding;

    public AppHolder(AppListAdapter host, AppListItemBinding binding) {
        super(binding.root);
        this.host = host;
        this.binding = binding;
    }
}
