package app.listing;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import holders.ApiHolder;

/**
 * Item view is the ApiHolder root cast to CardView, so any other root type throws
 * ClassCastException here.
 */
public final class CardHolder extends RecyclerView.ViewHolder {
    public final ApiHolder binding;

    public CardHolder(ApiHolder apiHolder) {
        super((CardView) apiHolder.root);
        this.binding = apiHolder;
    }
}
