/*
 * Holds a category section in HomeAdapter mode 0. The bind step sets its title and a nested
 * DetailListAdapter, and uses adapter for the see-more listener.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import sections.HomeSectionBinding;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final HomeSectionBinding binding;
    public final HomeAdapter adapter;

    public CategoryHolder(HomeAdapter homeAdapter, HomeSectionBinding homeSectionBinding) {
        super(homeSectionBinding.root);
        this.adapter = homeAdapter;
        this.binding = homeSectionBinding;
    }
}
