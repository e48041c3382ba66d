package app.search;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppListItemBinding;

/** A row of the search results; a tap opens the app's page (ItemClickListener case 1). */
public final class SearchResultHolder extends RecyclerView.ViewHolder {
    public final AppListItemBinding binding;

    public SearchResultHolder(AppListItemBinding binding) {
        // The holder's item view is the binding's root, so the binding must already be inflated.
        super(binding.root);
        this.binding = binding;
    }
}
