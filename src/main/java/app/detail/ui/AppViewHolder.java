/*
 * Holds one app row for UpdatesAdapter in developer mode, keeping the owning adapter for click
 * listeners and the binding whose root is the item view.
 */
package app.detail.ui;

import bindings.AppItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter adapter;
    public final AppItemBinding binding;

    public AppViewHolder(UpdatesAdapter updatesAdapter, AppItemBinding appItemBinding) {
        super(appItemBinding.root);
        this.adapter = updatesAdapter;
        this.binding = appItemBinding;
    }
}
