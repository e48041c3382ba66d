package app.detail.ui;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageCardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final ImageCardBinding binding;

    /**
     * Uses the binding's card as the item view. The cast requires that field to hold a CardView.
     */
    public CardViewHolder(DetailListAdapter detailListAdapter, ImageCardBinding cardItemBinding) {
        super((CardView) cardItemBinding.root);
        this.adapter = detailListAdapter;
        this.binding = cardItemBinding;
    }
}
