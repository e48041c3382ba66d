package listing;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;
import views.AppCardBinding;

/** An app card of a home download row (DetailListAdapter mode 4). */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final AppCardBinding binding;

    public AppViewHolder(DetailListAdapter adapter, AppCardBinding binding) {
        // The binding's root becomes itemView, and the card's views are reached through binding.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
