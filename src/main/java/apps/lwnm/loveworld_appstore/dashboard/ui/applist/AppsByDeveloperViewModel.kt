package apps.lwnm.loveworld_appstore.dashboard.ui.applist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applist.loadDeveloperApps
import app.model.AppDetails2
import app.model.AppsByDeveloperModel
import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX
import repository.AppComponents

/**
 * A developer's apps, page by page (app/applist/LoadDeveloperApps: GET v2/developer/view/{userId}).
 * Each page is added to [apps] and the whole list goes out through [developerApps].
 */
class AppsByDeveloperViewModel(@JvmField val components: AppComponents) : ViewModel() {
    val scope get() = viewModelScope

    /**
     * Grows by one page per load and is never cleared here.
     */
    @JvmField val apps = ArrayList<AppDetails2>()

    /** The page to ask for next. */
    @JvmField var page = 1

    @JvmField val developerApps = MutableLiveData<AppsByDeveloperModel>()
    /**
     * The same LiveData object as developerApps, under a second name.
     */
    val liveEvent get() = developerApps

    fun loadAppsByDeveloper(context: Context, userId: String) = loadDeveloperApps(this, userId, context)

    fun toAppModels(list: List<DataX>): ArrayList<AppDetails2> = list.mapTo(ArrayList()) {
        // Arguments are positional, so they must follow the order of the AppDetails2 constructor.
        AppDetails2(it.name, it.unique_id, it.userId, it.description, it.category_name, it.category_id, it.package_name,
            it.app_version, it.app, it.logo, it.rating, it.promo_images, it.size, it.versionCode, 0)
    }
}
