/*
 * Holds one ListItemBinding row, with the binding root as the item view, plus the UpdatesAdapter
 * passed in at construction, stored under the name sectionState.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.UpdatesAdapter;

import bindings.ListItemBinding;

public final class SectionHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter sectionState;
    public final ListItemBinding binding;

    public SectionHolder(UpdatesAdapter sectionState, ListItemBinding binding) {
        super(binding.root);
        this.sectionState = sectionState;
        this.binding = binding;
    }
}
