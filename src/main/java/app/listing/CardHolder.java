package app.listing;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import holders.BannerItemBinding;

/**
 * Item view is the BannerItemBinding root cast to CardView, so any other root type throws
 * ClassCastException here.
 */
public final class CardHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    public CardHolder(BannerItemBinding bannerItemBinding) {
        super((CardView) bannerItemBinding.root);
        this.binding = bannerItemBinding;
    }
}
