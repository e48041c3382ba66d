package placeholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A home row of a kind the app doesn't show: an empty view. */
public final class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
        // Holds only an empty view; nothing is bound into it.
        super(itemView);
    }
}
