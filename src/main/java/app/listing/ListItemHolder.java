/*
 * Holds one ListItemBinding row, with the binding root as the item view; it keeps no adapter.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ListItemBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public ListItemHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.root);
        this.binding = listItemBinding;
    }
}
