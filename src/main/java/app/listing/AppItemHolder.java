/*
 * Wraps one AppRowBinding for RecyclerView together with the UpdatesAdapter that created it; the
 * binding's root becomes the holder's itemView, so both refer to the same row view.
 */
package app.listing;

import databinding.AppRowBinding;
import app.detail.ui.UpdatesAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class AppItemHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter adapter;

    public final AppRowBinding binding;

    public AppItemHolder(UpdatesAdapter updatesAdapter, AppRowBinding binding) {
        super(binding.root);
        this.adapter = updatesAdapter;
        this.binding = binding;
    }
}
