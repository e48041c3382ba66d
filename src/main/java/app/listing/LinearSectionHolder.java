package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;

import views.AppCardBinding;

/**
 * Item view is the AppCardBinding root, a LinearLayout.
 */
public final class LinearSectionHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final AppCardBinding binding;

    public LinearSectionHolder(DetailListAdapter linearSectionState, AppCardBinding binding) {
        super(binding.root);
        this.adapter = linearSectionState;
        this.binding = binding;
    }
}
