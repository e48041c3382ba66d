package apps.lwnm.loveworld_appstore.dashboard.ui.category;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX;

import app.dashboard.category.CategoryPageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m0.H_2;
import m0.M_2;
import m0.y_2;

import app.model.AppDetails2;
import app.model.AppsByCategoryModel;

import repository.AppComponents;

import result.ResultStatus;

import x5.v_2;
import x5.w_2;

/**
 * State holder for the category screen. categoriesState feeds the category grid; loadState feeds
 * per-category app pages.
 */
public final class CategoryViewModel extends M_2 {
    public final AppComponents repository;
    public final y_2 categoriesState;
    public final y_2 loadState;
    public ArrayList categories;
    public final ArrayList cachedItems;
    /**
     * Page numbering starts at 1.
     */
    public int page;

    public CategoryViewModel(AppComponents repository) {
        this.repository = repository;
        this.categoriesState = new y_2();
        this.loadState = new y_2();
        this.categories = new ArrayList();
        this.cachedItems = new ArrayList();
        this.page = 1;
    }

    public final void loadCategories(Context context, int category) {
        // LOADING is sent with the items gathered so far, so the list stays visible while the next
        // page loads.
        AppsByCategoryModel categoryModel = new AppsByCategoryModel(ResultStatus.LOADING, "", this.cachedItems, false);
        this.loadState.e(categoryModel);
        v_2 viewModelScope = H_2.f(this);
        w_2.k(viewModelScope, null, new CategoryPageLoader(this, category, context, null), 3);
    }

    /**
     * Maps API rows one to one into AppDetails2 in the same order; an empty list gives an empty
     * result. The final constant is passed to AppDetails2 as given.
     */
    public static final ArrayList mapToItems(CategoryViewModel model, List list) {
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
