/*
 * Handles clicks on the write-review screen. Kind 0 checks the typed text and rating and sends
 * them; any other kind finishes the activity. When the launching intent carries key "reply", the
 * text is posted as a reply to the intent's "id" through a coroutine on the view model's scope.
 * Otherwise it is submitted as a new review with the rating, app id and version held by the
 * activity. A validation error is shown on the text field or as a toast, and the click stops
 * there.
 */
package app.reviews;

import apps.lwnm.loveworld_appstore.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.WriteReviewActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import status.ResultStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.WriteReviewBinding;
import androidx.lifecycle.ViewModelLazy;

public final class WriteReviewClickListener implements View.OnClickListener {
    public final WriteReviewActivity activity;
    public final int kind;

    public WriteReviewClickListener(WriteReviewActivity writeReviewActivity, int kind) {
        this.kind = kind;
        this.activity = writeReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WriteReviewActivity activity = this.activity;
                ViewModelLazy viewModelLazy = activity.appDetailViewModel;
                // binding must be set before any click; each null check throws an
                // uninitialized-property exception naming "binding".
                WriteReviewBinding reviewBinding = activity.binding;
                if (reviewBinding != null) {
                    // The raw text is kept; trimming is used only for the emptiness test, so
                    // leading and trailing spaces are sent as typed.
                    String review = reviewBinding.editText.getText().toString();
                    WriteReviewBinding reviewBinding2 = activity.binding;
                    if (reviewBinding2 != null) {
                        float rating = reviewBinding2.ratingBar.getRating();
                        // Reply mode skips the rating check, so a reply goes out even with a
                        // rating of 0.
                        if (Intrinsics.areEqual(activity.getIntent().getStringExtra("key"), "reply")) {
                            if (TextUtils.isEmpty(StringsKt.trim(review).toString())) {
                                WriteReviewBinding reviewBinding3 = activity.binding;
                                if (reviewBinding3 != null) {
                                    reviewBinding3.editText.setError(activity.getString(R.string.error_empty_review));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            AppDetailViewModel appDetailViewModel = (AppDetailViewModel) viewModelLazy.getValue();
                            // String.valueOf turns a missing "id" extra into the text "null"
                            // rather than failing.
                            String reviewId = String.valueOf(activity.getIntent().getStringExtra("id"));
                            // The detail state is set to LOADING before the coroutine starts, so
                            // observers of that state see the loading status first; the coroutine
                            // receives the activity too.
                            appDetailViewModel.detailState.setValue(new AppDetailModel(ResultStatus.LOADING, "", null));
                            BuildersKt.launch(ViewModelKt.getViewModelScope(appDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostReplyCommentCoroutine(appDetailViewModel, reviewId, review, activity, null));
                            return;
                        } else if (TextUtils.isEmpty(StringsKt.trim(review).toString())) {
                            WriteReviewBinding reviewBinding4 = activity.binding;
                            if (reviewBinding4 != null) {
                                reviewBinding4.editText.setError(activity.getString(R.string.error_empty_review));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else if (rating <= 0.0f) {
                            Toast.makeText(activity, activity.getString(R.string.error_no_rating), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            AppDetailViewModel appDetailViewModel2 = (AppDetailViewModel) viewModelLazy.getValue();
                            // appId and appVersion must be set on the activity before this click,
                            // otherwise an uninitialized-property exception is thrown.
                            String appId = activity.appId;
                            if (appId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAppId");
                                throw null;
                            }
                            String appVersion = activity.appVersion;
                            if (appVersion != null) {
                                appDetailViewModel2.submitReview(activity, appId, rating, review, appVersion);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("version");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any kind other than 0 closes the activity and sends nothing.
            default:
                WriteReviewActivity writeReviewActivity = this.activity;
                Intrinsics.checkNotNullParameter(writeReviewActivity, "this$0");
                writeReviewActivity.finish();
                return;
        }
    }
}
