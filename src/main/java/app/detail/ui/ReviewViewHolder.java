/*
 * Keeps a review row's binding together with its owning ReviewsAdapter, which click listeners use
 * to reach the reviews activity.
 */
package app.detail.ui;

import layouts.ReviewItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final ReviewsAdapter adapter;
    public final ReviewItemBinding binding;

    public ReviewViewHolder(ReviewsAdapter adapter, ReviewItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
