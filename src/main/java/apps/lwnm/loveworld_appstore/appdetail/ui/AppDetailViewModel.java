/*
 * Holds the state of an app's detail screen. loadAppDetails and submitReview each post a LOADING
 * model to detailState and then launch a coroutine task in the view model's scope, which is
 * cancelled when the view model is cleared. Each task receives this view model, so it can reach
 * the repository, the cached details and the LiveData fields. mapToAppDetails turns an API Data
 * record into the UI AppDetails model: it copies fields one for one and rebuilds the embedded
 * reviews as UI DataX items.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appdetails.Data;
import apps.lwnm.loveworld_appstore.api.model.appdetails.Review;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.model.DataX;
import apps.lwnm.loveworld_appstore.appdetail.model.Reviews;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import repository.AppComponents;

import detail.LoadDetailsTask;
import detail.SubmitReviewTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import status.ResultStatus;

public final class AppDetailViewModel extends ViewModel {

    public final AppComponents repository;
    /**
     * Cached result of an earlier load. While it is non-null, loadAppDetails skips the LOADING
     * post, so the screen keeps its current content during a refresh.
     */
    public AppDetails details;
    /**
     * Untyped LiveData. Both methods below post AppDetailModel values here.
     */
    public final MutableLiveData detailState;
    /**
     * Untyped LiveData for review results. No method in this class writes it; the launched tasks
     * receive this view model.
     */
    public final MutableLiveData reviewState;

    public AppDetailViewModel(AppComponents repository) {
        this.repository = repository;
        this.detailState = new MutableLiveData();
        this.reviewState = new MutableLiveData();
    }

    /**
     * LiveData.setValue throws unless it is called on the main thread, so this method and
     * submitReview must be called from the UI thread.
     */
    public final void loadAppDetails(Context context, String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        // Example: the first call, with details null, posts LOADING with an empty message; a later
        // call after details were set posts nothing and only relaunches the task.
        if (details == null) {
            this.detailState.setValue(new AppDetailModel(ResultStatus.LOADING, "", null));
        }
        // The task gets the caller's context and the app id, along with this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDetailsTask(this, appId, context, null));
    }

    public final void submitReview(Context context, String appId, float rating, String comment, String version) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(version, "version");
        // Posts LOADING before the task starts, whatever the cached details are.
        this.detailState.setValue(new AppDetailModel(ResultStatus.LOADING, "", null));
        // Rating, comment and version go to the task unchanged; this method does not check the
        // rating's range.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitReviewTask(this, appId, rating, comment, version, context, null));
    }

    public static final AppDetails mapToAppDetails(AppDetailViewModel appDetailViewModel, Data data) {
        String app = data.getApp();
        String app_version = data.getApp_version();
        int category_id = data.getCategory_id();
        String category_name = data.getCategory_name();
        String description = data.getDescription();
        String last_updated = data.getLast_updated();
        String logo = data.getLogo();
        String name = data.getName();
        String org_name = data.getOrg_name();
        String package_name = data.getPackage_name();
        String promo_images = data.getPromo_images();
        String rating = data.getRating();
        double average_rating = data.getAverage_rating();
        // The for-each needs a non-null list; a null reviews list would throw a
        // NullPointerException here.
        List<Review> reviews = data.getReviews();
        ArrayList arrayList = new ArrayList();
        for (Review review : reviews) {
            String user = review.getUser();
            String comments = review.getComments();
            Double reviewRating = review.getRating();
            String reviewApp = review.getApp();
            String reviewAppVersion = review.getApp_version();
            String helpful_count = review.getHelpful_count();
            String profile_picture = review.getProfile_picture();
            String date = review.getDate();
            // Every mapped review gets id 0. Of the fields beyond the common ones, only message is
            // copied, and the last two DataX arguments are null. The reviews screen's own mapping
            // fills id, replies and helpful flag instead.
            Integer reviewId = 0;
            String message = review.getMessage();
            arrayList.add(new DataX(user, comments, reviewRating, reviewApp, reviewAppVersion, helpful_count, profile_picture, date, reviewId, message, null, null));
        }
        // Size, download and review totals, ids, version code and SDK levels come straight from
        // data; the last AppDetails argument is null.
        return new AppDetails(app, app_version, category_id, category_name, description, last_updated, logo, name, org_name, package_name, promo_images, rating, average_rating, new Reviews(arrayList), data.getSize(), data.getTotal_downloads(), data.getTotal_reviews(), data.getUnique_id(), data.getUserId(), data.getVersionCode(), data.getMinimum_sdk(), data.getApi_level(), null);
    }
}
