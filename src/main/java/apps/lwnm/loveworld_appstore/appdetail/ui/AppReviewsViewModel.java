/*
 * Backs the reviews screen. Three LiveData carry the review list, the rating summary and the
 * submit state, and each load method posts a LOADING value before launching its task in the view
 * model's scope. The tasks receive this view model, so the paging counter and the accumulated
 * reviews live here across calls. reloadReviews resets both before it starts, while loadReviews
 * leaves them unchanged. mapToReviewList converts API review records into the UI-side DataX model.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appreview.Data;
import apps.lwnm.loveworld_appstore.api.model.appreview.DataX;
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import repository.AppComponents;

import detail.LoadReviewDetailTask;
import detail.LoadReviewsTask;
import detail.ReloadReviewsTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import status.ResultStatus;

public final class AppReviewsViewModel extends ViewModel {

    public final AppComponents repository;
    /**
     * The page counter starts at 1. In this class, only reloadReviews sets it back to 1.
     */
    public int page = 1;
    /**
     * Untyped LiveData; loadReviews and reloadReviews post AppReviewsModel values here.
     */
    public final MutableLiveData reviewsState = new MutableLiveData();
    public final MutableLiveData reviewDetailState = new MutableLiveData();
    /**
     * Reviews gathered so far in the UI model. reloadReviews empties it, and the tasks receive
     * this view model.
     */
    public final ArrayList<apps.lwnm.loveworld_appstore.appdetail.model.DataX> reviews = new ArrayList();
    /**
     * Observed by the activity; no method in this class writes it.
     */
    public final MutableLiveData submitState = new MutableLiveData();

    public AppReviewsViewModel(AppComponents repository) {
        this.repository = repository;
    }

    public final void loadReviews(Context context, String appId, String rate) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(rate, "rate");
        // setValue throws unless it is called on the main thread, so every load method here must
        // be called from the UI thread.
        this.reviewsState.setValue(new AppReviewsModel(ResultStatus.LOADING, "", null, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReviewsTask(this, appId, rate, context, null));
    }

    public final void reloadReviews(Context context, String appId, String rate) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(rate, "rate");
        // Clearing comes before the task starts, so the reload begins from an empty list. Example:
        // page 3 with 40 items becomes page 1 with 0 items.
        this.reviews.clear();
        this.page = 1;
        this.reviewsState.setValue(new AppReviewsModel(ResultStatus.LOADING, "", null, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadReviewsTask(this, appId, rate, context, null));
    }

    public final void loadReviewDetail(Context activity, String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        // Only reviewDetailState gets the LOADING value; the review list and its page stay as they
        // are.
        this.reviewDetailState.setValue(new ReviewDetailModel(ResultStatus.LOADING, "", null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReviewDetailTask(this, appId, activity, null));
    }

    public final List<apps.lwnm.loveworld_appstore.appdetail.model.DataX> toReviewList(Data data) {
        // Instance form of the static mapper; the view model argument is this instance.
        return mapToReviewList(this, data);
    }

    public static final ArrayList mapToReviewList(AppReviewsViewModel appReviewsViewModel, Data data) {
        ArrayList arrayList = new ArrayList();
        // A null data or a null inner list gives an empty list, never null.
        if ((data != null ? data.getData() : null) != null) {
            for (DataX dataX : data.getData()) {
                String user = dataX.getUser();
                String comments = dataX.getComments();
                // The primitive rating is boxed to fit the UI model's Double field.
                Double rating = Double.valueOf(dataX.getRating());
                String app = dataX.getApp();
                String app_version = dataX.getApp_version();
                String helpful_count = dataX.getHelpful_count();
                String profile_picture = dataX.getProfile_picture();
                String date = dataX.getDate();
                int review_id = dataX.getReview_id();
                Integer helpful_flag = dataX.getHelpful_flag();
                // Review id, replies and helpful flag are kept, while message is set to null.
                arrayList.add(new apps.lwnm.loveworld_appstore.appdetail.model.DataX(user, comments, rating, app, app_version, helpful_count, profile_picture, date, Integer.valueOf(review_id), null, dataX.getReplies(), helpful_flag));
            }
        }
        return arrayList;
    }
}
