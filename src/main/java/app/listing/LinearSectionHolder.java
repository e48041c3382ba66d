package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.ui.DetailListAdapter;

import views.SignupBinding;

/**
 * Item view is the SignupBinding root cast to LinearLayout, so any other root type fails with
 * ClassCastException when the holder is built.
 */
public final class LinearSectionHolder extends RecyclerView.ViewHolder {
    public final DetailListAdapter adapter;
    public final SignupBinding binding;

    public LinearSectionHolder(DetailListAdapter linearSectionState, SignupBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = linearSectionState;
        this.binding = binding;
    }
}
