/*
 * Keeps a notification row's inflated MessageItemBinding together with the AppListAdapter that
 * created it, so binding code can reach both the row's views and the adapter.
 */
package inbox;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.AppListAdapter;
import databinding.MessageItemBinding;

/** A notification row of AppListAdapter (kind 1). */
public final class MessageHolder extends RecyclerView.ViewHolder {
    public final AppListAdapter adapter;
    public final MessageItemBinding binding;

    public MessageHolder(AppListAdapter adapter, MessageItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
