package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;

import views.AppCardBinding;

/**
 * Item view is the AppCardBinding root cast to LinearLayout, so any other root type fails with
 * ClassCastException when the holder is built.
 */
public final class LinearSectionHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final AppCardBinding binding;

    public LinearSectionHolder(DetailListAdapter linearSectionState, AppCardBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = linearSectionState;
        this.binding = binding;
    }
}
