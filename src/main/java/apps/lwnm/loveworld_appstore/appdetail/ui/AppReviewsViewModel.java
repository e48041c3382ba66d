package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appreview.Data;
import apps.lwnm.loveworld_appstore.api.model.appreview.DataX;
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel;

import base.InjectableActivity;

import coroutines.Launcher;

import data.StoreRepository;

import detail.LoadReviewDetailTask;
import detail.LoadReviewsTask;
import detail.ReloadReviewsTask;

import java.util.ArrayList;

import lang.Checks;

import lifecycle.BaseViewModel;
import lifecycle.LiveState;
import lifecycle.Scopes;

import status.LoadStatus;

public final class AppReviewsViewModel extends BaseViewModel {

    public final StoreRepository repository;
    public int page = 1;
    public final LiveState reviewsState = new LiveState();
    public final LiveState reviewDetailState = new LiveState();
    public final ArrayList reviews = new ArrayList();
    public final LiveState submitState = new LiveState();

    public AppReviewsViewModel(StoreRepository repository) {
        this.repository = repository;
    }

    public final void loadReviews(Context context, String appId, String rate) {
        Checks.checkParameter("appId", appId);
        Checks.checkParameter("rate", rate);
        this.reviewsState.update(new AppReviewsModel(LoadStatus.LOADING, "", null, false));
        Launcher.launch(Scopes.of(this), null, new LoadReviewsTask(this, appId, rate, context, null), 3);
    }

    public final void reloadReviews(Context context, String appId, String rate) {
        Checks.checkParameter("appId", appId);
        Checks.checkParameter("rate", rate);
        this.reviews.clear();
        this.reviewsState.update(new AppReviewsModel(LoadStatus.LOADING, "", null, false));
        Launcher.launch(Scopes.of(this), null, new ReloadReviewsTask(this, appId, rate, context, null), 3);
    }

    public final void loadReviewDetail(InjectableActivity activity, String appId) {
        Checks.checkParameter("appId", appId);
        this.reviewDetailState.update(new ReviewDetailModel(LoadStatus.LOADING, "", null));
        Launcher.launch(Scopes.of(this), null, new LoadReviewDetailTask(this, appId, activity, null), 3);
    }

    public static final ArrayList mapToReviewList(AppReviewsViewModel appReviewsViewModel, Data data) {
        ArrayList arrayList = new ArrayList();
        if ((data != null ? data.getData() : null) != null) {
            for (DataX dataX : data.getData()) {
                String user = dataX.getUser();
                String comments = dataX.getComments();
                Double rating = Double.valueOf(dataX.getRating());
                String app = dataX.getApp();
                String app_version = dataX.getApp_version();
                String helpful_count = dataX.getHelpful_count();
                String profile_picture = dataX.getProfile_picture();
                String date = dataX.getDate();
                int review_id = dataX.getReview_id();
                boolean helpful_flag = dataX.getHelpful_flag();
                arrayList.add(new apps.lwnm.loveworld_appstore.appdetail.model.DataX(user, comments, rating, app, app_version, helpful_count, profile_picture, date, Integer.valueOf(review_id), null, dataX.getReplies(), Boolean.valueOf(helpful_flag)));
            }
        }
        return arrayList;
    }
}
