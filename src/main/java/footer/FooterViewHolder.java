package footer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "loading more" row under the reviews list while the next page loads.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds no views of its own, because the row only needs to be shown.
     */
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
