/*
 * Holds one image card row for DetailListAdapter, keeping the owning adapter and the card's
 * binding so a bind step can reach both.
 */
package app.detail.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageCardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final ImageCardBinding binding;

    /**
     * Uses the binding's card as the item view.
     */
    public CardViewHolder(DetailListAdapter detailListAdapter, ImageCardBinding cardItemBinding) {
        super(cardItemBinding.root);
        this.adapter = detailListAdapter;
        this.binding = cardItemBinding;
    }
}
