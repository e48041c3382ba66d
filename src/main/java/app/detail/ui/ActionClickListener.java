/*
 * Handles two click actions selected by kind, reading its collaborators from the three untyped
 * slots, whose types differ per kind. With kind 0 the slots hold a review, its view holder and the
 * reviews adapter. A review whose helpful flag is 1 only gets a toast; otherwise the activity's
 * view model is set to a loading state and the helpful-review task is launched in that view
 * model's coroutine scope. Any other kind reads a write-review binding, the details activity and a
 * bottom sheet dialog. It then validates the comment and rating, submits them through the detail
 * view model, and resets the dialog.
 */
package app.detail.ui;

import apps.lwnm.loveworld_appstore.R;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import apps.lwnm.loveworld_appstore.appdetail.model.DataX;
import apps.lwnm.loveworld_appstore.appdetail.model.reviewdetails.CommonModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel;

import app.model.AppDetails2;
import reviews.HelpfulReviewTask;

import status.ResultStatus;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.WriteReviewBinding;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Click listener whose action is selected by {@code kind}: marking a review
 * as helpful, or submitting a review from the rating dialog.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 marks a review helpful and every other value submits a
     * review. The three slots must hold the types that branch casts to, or the click throws
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come in slot order with kind last; nothing is checked here, so wrong types only
     * fail when the view is clicked.
     */
    public ActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DataX dataX = (DataX) first;
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) second;
                ReviewsAdapter reviewsAdapter = (ReviewsAdapter) third;
                Integer helpful_flag = dataX.getHelpful_flag();
                // A null flag counts as not yet marked, so only an explicit 1 stops the request.
                if (helpful_flag != null && helpful_flag.intValue() == 1) {
                    Toast.makeText(reviewViewHolder.binding.root.getContext(), "You have already marked this review as helpful.", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppReviewsActivity appReviewsActivity = reviewsAdapter.reviewsActivity;
                // Without a reviews activity set on the adapter the click does nothing, since the
                // activity supplies the view model and is handed to the task.
                if (appReviewsActivity != null) {
                    String reviewId = String.valueOf(dataX.getReview_id());
                    AppReviewsViewModel viewModel = appReviewsActivity.getViewModel();
                    // LOADING is published before the launch so observers of submitState can show
                    // progress first; the task runs in the view model scope, which is cancelled
                    // when that view model is cleared.
                    viewModel.submitState.setValue(new CommonModel(ResultStatus.LOADING, ""));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HelpfulReviewTask(viewModel, reviewId, appReviewsActivity, null));
                    return;
                }
                return;
            default:
                WriteReviewBinding writeReviewBinding = (WriteReviewBinding) first;
                AppDetailsActivity appDetailsActivity = (AppDetailsActivity) second;
                Dialog dialog = (BottomSheetDialog) third;
                EditText editText = writeReviewBinding.editText;
                String comment = editText.getText().toString();
                RatingBar ratingBar = writeReviewBinding.ratingBar;
                float rating = ratingBar.getRating();
                // The check trims the comment, so whitespace-only text counts as empty, but the
                // untrimmed text is what gets submitted. The comment is checked first, so an empty
                // comment shows its field error even when no stars are set.
                if (TextUtils.isEmpty(StringsKt.trim(comment).toString())) {
                    editText.setError(appDetailsActivity.getString(R.string.error_empty_review));
                    return;
                } else if (rating <= 0.0f) {
                    Toast.makeText(appDetailsActivity, appDetailsActivity.getString(R.string.error_no_rating), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AppDetailViewModel detailViewModel = appDetailsActivity.getDetailViewModel();
                    AppDetails2 appDetails2 = appDetailsActivity.currentApp;
                    // Both reads of currentApp throw NullPointerException if no app is loaded,
                    // before submitReview is reached.
                    Intrinsics.checkNotNull(appDetails2);
                    String appId = appDetails2.uniqueId;
                    AppDetails2 currentApp = appDetailsActivity.currentApp;
                    Intrinsics.checkNotNull(currentApp);
                    detailViewModel.submitReview(appDetailsActivity, appId, rating, comment, currentApp.appVersion);
                    // Nothing returned by submitReview is read, so the dialog is hidden, the
                    // fields are cleared and the toast is shown straight after the call.
                    dialog.hide();
                    editText.setText((CharSequence) null);
                    ratingBar.setRating(0.0f);
                    Toast.makeText(appDetailsActivity, appDetailsActivity.getText(R.string.review_submitted), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
