/*
 * Applies a rating filter chosen from a list of options on the review screen. The tapped option
 * becomes the activity's selectedRating, the list hides behind the progress bar, and the view
 * model reloads reviews for the app with that rating.
 */
package app.reviews;

import android.view.View;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel;
import databinding.ActivityAppReviewsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewFilterClickListener implements View.OnClickListener {
    public final AppReviewsActivity activity;
    /**
     * Labels are read by position, and each must be a String or the cast throws.
     */
    public final List options;
    public final int position;

    public ReviewFilterClickListener(AppReviewsActivity activity, List options, int position) {
        this.activity = activity;
        this.options = options;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // "All" maps to the "-1" rating filter.
        String rating = Intrinsics.areEqual(((String) options.get(position)).toString(), "All") ? "-1" : ((String) options.get(position)).toString();
        AppReviewsActivity appReviewsActivity = this.activity;
        // Stored on the activity first, then read back from there for the reload below; any label
        // other than "All", such as "4", is used unchanged.
        appReviewsActivity.selectedRating = rating;
        ActivityAppReviewsBinding appReviewsBinding = appReviewsActivity.binding;
        if (appReviewsBinding != null) {
            // INVISIBLE keeps the list's space in the layout while the spinner shows.
            appReviewsBinding.reviewsList.setVisibility(View.INVISIBLE);
            ActivityAppReviewsBinding appReviewsBinding2 = appReviewsActivity.binding;
            if (appReviewsBinding2 != null) {
                appReviewsBinding2.progressBar.setVisibility(View.VISIBLE);
                AppReviewsViewModel viewModel = appReviewsActivity.getViewModel();
                String appId = appReviewsActivity.mAppId;
                if (appId != null) {
                    // A missing mAppId throws instead of reloading.
                    viewModel.reloadReviews(appReviewsActivity, appId, appReviewsActivity.selectedRating);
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
