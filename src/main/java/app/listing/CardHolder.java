/*
 * Holds one banner card. It keeps only its binding and no adapter, so a bind step has to supply
 * any data or listener from outside.
 */
package app.listing;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import holders.BannerItemBinding;

/**
 * Item view is the BannerItemBinding root, a CardView.
 */
public final class CardHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    public CardHolder(BannerItemBinding bannerItemBinding) {
        super(bannerItemBinding.root);
        this.binding = bannerItemBinding;
    }
}
