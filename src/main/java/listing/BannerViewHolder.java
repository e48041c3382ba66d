package listing;

import androidx.recyclerview.widget.RecyclerView;

import holders.BannerItemBinding;

/** A banner card of a home banner row (DetailListAdapter mode 2); a tap opens its link. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    public BannerViewHolder(BannerItemBinding binding) {
        // binding.root becomes itemView; views are reached through binding.
        super(binding.root);
        this.binding = binding;
    }
}
