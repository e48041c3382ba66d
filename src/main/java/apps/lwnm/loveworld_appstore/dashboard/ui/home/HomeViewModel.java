package apps.lwnm.loveworld_appstore.dashboard.ui.home;

import repository.AppComponents;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX;

import app.home.FetchAppPageJob;
import app.home.FetchHomeDataJob;

import app.model.AppDetails2;
import app.model.AppsListModel;
import app.model.HomeModel;

import result.ResultStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m0.H_2;
import m0.M_2;
import m0.y_2;

import n5.i_2;

import x5.v_2;
import x5.w_2;

/**
 * Shared by HomeFragment and HomeTabFragment. loadState carries the featured or home data;
 * appsState carries the paged app lists.
 */
public final class HomeViewModel extends M_2 {
    public final y_2 loadState;
    public final y_2 appsState;

    public final AppComponents repository;
    public List cachedItems;

    public int page;
    public final ArrayList loadedItems;

    public HomeViewModel(AppComponents repository) {
        this.repository = repository;
        this.loadState = new y_2();
        this.appsState = new y_2();
        this.loadedItems = new ArrayList();
        this.page = 1;
    }

    public final void loadFeaturedApps(Context context) {
        // cachedItems starts null, so only the first load shows LOADING; later loads refresh
        // behind the existing data.
        if (this.cachedItems == null) {
            HomeModel homeModel = new HomeModel(ResultStatus.LOADING, "", (List) null);
            this.loadState.e(homeModel);
        }

        v_2 viewModelScope = H_2.f(this);
        w_2.k(viewModelScope, null, new FetchHomeDataJob(context, this, null), 3);
    }

    public final void loadApps(Context context, String endPoint) {
        i_2.f("endPoint", endPoint);
        // LOADING carries the items loaded so far, so pagination appends without clearing the
        // list.
        AppsListModel appsModel = new AppsListModel(ResultStatus.LOADING, "", this.loadedItems, false);
        this.appsState.e(appsModel);

        v_2 viewModelScope = H_2.f(this);
        w_2.k(viewModelScope, null, new FetchAppPageJob(this, endPoint, context, null), 3);
    }

    /**
     * Maps rows one to one into AppDetails2 in the same order; an empty input gives an empty list.
     */
    public static final ArrayList mapToItems(HomeViewModel model, List list) {
        ArrayList items = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            DataX data = (DataX) iterator.next();
            AppDetails2 item = new AppDetails2(data.getName(), data.getUnique_id(), data.getUserId(), data.getDescription(), data.getCategory_name(), data.getCategory_id(), data.getPackage_name(), data.getApp_version(), data.getApp(), data.getLogo(), data.getRating(), data.getPromo_images(), data.getSize(), data.getVersionCode(), 1572864);
            items.add(item);
        }

        return items;
    }
}
