package app.reviews;

import android.view.View;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel;
import databinding.ActivityAppReviewsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each filter chip gets its own listener bound to one option index, so the position must stay
 * within the options list.
 */
public final class ReviewFilterClickListener implements View.OnClickListener {
    public final AppReviewsActivity activity;
    public final List options;
    public final int position;

    public ReviewFilterClickListener(AppReviewsActivity appReviewsActivity, List list, int i) {
        this.activity = appReviewsActivity;
        this.options = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i2 = AppReviewsActivity.NO_FLAGS;
        List list = this.options;
        int i = this.position;
        // "All" maps to the "-1" rating filter.
        String obj = Intrinsics.areEqual(((String) list.get(i)).toString(), "All") ? "-1" : ((String) list.get(i)).toString();
        AppReviewsActivity appReviewsActivity = this.activity;
        // The selection is stored before reloading, and the reload reads it back from the
        // activity.
        appReviewsActivity.selectedRating = obj;
        ActivityAppReviewsBinding appReviewsBinding = appReviewsActivity.binding;
        if (appReviewsBinding != null) {
            // Hidden with INVISIBLE rather than GONE so the list keeps its space while the spinner
            // shows.
            appReviewsBinding.reviewsList.setVisibility(4);
            ActivityAppReviewsBinding appReviewsBinding2 = appReviewsActivity.binding;
            if (appReviewsBinding2 != null) {
                appReviewsBinding2.progressBar.setVisibility(0);
                AppReviewsViewModel viewModel = appReviewsActivity.getViewModel();
                String str = appReviewsActivity.mAppId;
                if (str != null) {
                    // Throws if the app id was never set, since reviews cannot be fetched without
                    // it.
                    viewModel.reloadReviews(appReviewsActivity, str, appReviewsActivity.selectedRating);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAppId");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
