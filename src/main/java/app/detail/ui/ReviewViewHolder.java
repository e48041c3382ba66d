package app.detail.ui;

import layouts.ReviewItemBinding;

import recycler.RecyclerHolder;

/**
 * Holds the owning adapter, so click handlers can reach the adapter's state.
 */
public final class ReviewViewHolder extends RecyclerHolder {
    public final ReviewsAdapter adapter;
    public final ReviewItemBinding binding;

    public ReviewViewHolder(ReviewsAdapter adapter, ReviewItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
