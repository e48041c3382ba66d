package loading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "loading more" footer row of a paged list.
 */
public final class LoadingHolder extends RecyclerView.ViewHolder {
    /**
     * Holds only its view; the footer has no data to bind.
     */
    public LoadingHolder(View itemView) {
        super(itemView);
    }
}
