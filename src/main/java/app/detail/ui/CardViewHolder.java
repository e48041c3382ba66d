package app.detail.ui;

import androidx.cardview.widget.CardView;

import recycler.RecyclerHolder;

import viewbinding.CardItemBinding;

public final class CardViewHolder extends RecyclerHolder {
    public final DetailListAdapter adapter;
    public final CardItemBinding binding;

    /**
     * Uses the binding's card as the item view. The cast requires that field to hold a CardView.
     */
    public CardViewHolder(DetailListAdapter detailListAdapter, CardItemBinding cardItemBinding) {
        super((CardView) cardItemBinding.card);
        this.adapter = detailListAdapter;
        this.binding = cardItemBinding;
    }
}
