/*
 * Holds the category screen's state: categoriesState for the category list, loadState for the apps
 * of one category, plus the page counter and cached items that the loaders use. loadCategories
 * posts a LOADING state and starts CategoryPageLoader in the view model's scope. mapToItems turns
 * server DataX records into AppDetails2 items.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.category;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX;

import app.dashboard.category.CategoryPageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.AppDetails2;
import app.model.AppsByCategoryModel;

import repository.AppComponents;

import status.ResultStatus;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CategoryViewModel extends ViewModel {
    public final AppComponents repository;
    public final MutableLiveData categoriesState;
    public final MutableLiveData loadState;
    /**
     * Starts empty; CategoryFragment posts LOADING only while this list is still empty.
     */
    public ArrayList<app.model.Category2> categories;
    public final ArrayList<AppDetails2> cachedItems;
    /**
     * Page counter for category loads, starting at 1.
     */
    public int page;

    public CategoryViewModel(AppComponents repository) {
        this.repository = repository;
        this.categoriesState = new MutableLiveData();
        this.loadState = new MutableLiveData();
        this.categories = new ArrayList();
        this.cachedItems = new ArrayList();
        this.page = 1;
    }

    /**
     * Must be called on the main thread, since setValue is used; the LOADING state carries the
     * items cached so far.
     */
    public final void loadCategories(Context context, int category) {
        AppsByCategoryModel categoryModel = new AppsByCategoryModel(ResultStatus.LOADING, "", this.cachedItems, false);
        this.loadState.setValue(categoryModel);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryPageLoader(this, category, context, null));
    }

    /**
     * Returns a new list in input order; an empty list gives an empty result, and an element that
     * is not a DataX fails with ClassCastException.
     */
    public static final ArrayList<AppDetails2> mapToItems(CategoryViewModel model, List list) {
        ArrayList items = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            DataX data = (DataX) iterator.next();
            // Fields are copied one to one, and the final constant is the same for every item.
            AppDetails2 item = new AppDetails2(data.getName(), data.getUnique_id(), data.getUserId(), data.getDescription(), data.getCategory_name(), data.getCategory_id(), data.getPackage_name(), data.getApp_version(), data.getApp(), data.getLogo(), data.getRating(), data.getPromo_images(), data.getSize(), data.getVersionCode(), 1572864);
            items.add(item);
        }

        return items;
    }
}
