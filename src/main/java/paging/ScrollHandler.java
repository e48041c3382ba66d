package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;

/**
 * Pages the reviews list: when the last row comes into view and the server has more reviews,
 * the next page is loaded with the chosen star filter.
 */
public final class ScrollHandler extends RecyclerView.OnScrollListener {
    public final int kind;
    public final AppReviewsActivity activity;

    public ScrollHandler(int kind, AppReviewsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast fails unless the list uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        AppReviewsActivity activity = this.activity;
        // While loading is true, further scroll events ask for nothing, so one page is requested
        // once.
        if (layoutManager == null || activity.loading || !activity.hasMore) {
            return;
        }
        // With reviewCount 20, loading starts once row 19 is visible. An empty list reports -1,
        // which passes when reviewCount is 0.
        if (layoutManager.findLastVisibleItemPosition() >= activity.reviewCount - 1) {
            activity.loading = true;
            activity.getViewModel().loadReviews(activity, activity.mAppId, activity.selectedRating);
        }
    }
}
