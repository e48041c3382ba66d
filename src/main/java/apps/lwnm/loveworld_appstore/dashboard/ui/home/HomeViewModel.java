/*
 * Holds the home screen's state and starts its network loads. loadState carries the featured-apps
 * result that both home fragments observe, and appsState carries a paged app list.
 * loadFeaturedApps and loadApps each post a LOADING state where needed and launch a job in the
 * view model's scope. mapToItems turns server DataX records into AppDetails2 items.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.home;

import repository.AppComponents;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX;

import app.home.FetchAppPageJob;
import app.home.FetchHomeDataJob;

import app.model.AppDetails2;
import app.model.AppsListModel;
import app.model.HomeModel;

import status.ResultStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HomeViewModel extends ViewModel {
    public final MutableLiveData loadState;
    public final MutableLiveData appsState;

    public final AppComponents repository;
    /**
     * Starts null; loadFeaturedApps posts LOADING only while it is still null.
     */
    public List cachedItems;
    /** The second tab's sections (HomeDataLoader), null until they first arrive. */
    public List apps;

    /**
     * Page counter for loadApps, starting at 1.
     */
    public int page;
    /**
     * Items gathered so far; each loadApps call publishes them with its LOADING state.
     */
    public final ArrayList<AppDetails2> loadedItems;

    public HomeViewModel(AppComponents repository) {
        this.repository = repository;
        this.loadState = new MutableLiveData();
        this.appsState = new MutableLiveData();
        this.loadedItems = new ArrayList();
        this.page = 1;
    }

    public final void loadFeaturedApps(Context context) {
        // Once cached items exist, no LOADING is posted, so observers keep their last state while
        // the refresh runs.
        if (this.cachedItems == null) {
            HomeModel homeModel = new HomeModel(ResultStatus.LOADING, "", (List) null);
            this.loadState.setValue(homeModel);
        }

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Launched on every call, whether or not cached items exist.
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchHomeDataJob(context, this, null));
    }

    public final void loadApps(Context context, String endPoint) {
        // A null endPoint fails here, before any state is posted.
        Intrinsics.checkNotNullParameter(endPoint, "endPoint");
        AppsListModel appsModel = new AppsListModel(ResultStatus.LOADING, "", this.loadedItems, false);
        this.appsState.setValue(appsModel);

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAppPageJob(this, endPoint, context, null));
    }

    /**
     * Builds a new list in input order; an empty list gives an empty result, and an element that
     * is not a DataX fails with ClassCastException.
     */
    public static final ArrayList<AppDetails2> mapToItems(HomeViewModel model, List list) {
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
