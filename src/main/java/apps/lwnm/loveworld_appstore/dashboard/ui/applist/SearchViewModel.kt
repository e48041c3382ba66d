package apps.lwnm.loveworld_appstore.dashboard.ui.applist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applist.appStatusUpdater
import app.applist.searchApps
import app.applist.searchPageLoader
import app.model.AppDetails2
import app.model.SearchAppModel
import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App
import apps.lwnm.loveworld_appstore.db.entity.App as AppEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.AppComponents
import status.ResultStatus

/**
 * The search screen's state. search() asks for the first page of a word (app/applist/SearchPageLoader),
 * next() for the following ones (app/applist/SearchApps); both add to [apps] and send a
 * SearchAppModel through [liveEvent]. launch() marks the apps found with their install status
 * (app/applist/AppStatusUpdater) and publishes them through [items].
 */
class SearchViewModel(@JvmField val components: AppComponents) : ViewModel() {
    val scope get() = viewModelScope

    /** Every app found so far for the current word. */
    @JvmField val apps = ArrayList<AppDetails2>()
    /**
     * The same list object as apps, not a copy.
     */
    val results: MutableList<AppDetails2> get() = apps

    /** The page to ask for next; 1 for a new word. */
    @JvmField var page = 1
    /**
     * Delegated to page: reading or writing nextPage reads or writes page.
     */
    var nextPage: Int by this::page

    @JvmField val liveEvent = MutableLiveData<SearchAppModel>()
    /**
     * The same LiveData object as liveEvent.
     */
    val events get() = liveEvent

    /** The apps shown, with their install status. */
    @JvmField val items = MutableLiveData<List<Any>>()

    /** The screen's own list state; an empty list resets it to the popular keywords. */
    @JvmField val stateEvents = MutableLiveData<List<Any>>()

    /**
     * Only the job started by search() is kept; pages asked for by next() are not tracked here.
     */
    @JvmField var searchJob: Job? = null

    private var query = ""
    private var appContext: Context? = null

    /** Starts a search for a new word: earlier results and paging are dropped. */
    fun search(context: Context, term: String) {
        // Cancels the previous word's request before its results are dropped.
        searchJob?.cancel()
        apps.clear()
        page = 1
        query = term
        // The application context is kept, not the activity's, since this view model outlives
        // activities.
        appContext = context.applicationContext
        // setValue, so search() must be called on the main thread.
        liveEvent.value = SearchAppModel(ResultStatus.LOADING, "", apps, false)
        searchJob = scope.launch { searchPageLoader(term, context.applicationContext) }
    }

    /** Asks for the next page of the current word, once, and only while the last page said there are more. */
    fun next() {
        // Before any search there is no result and no context, so nothing is asked for.
        val last = liveEvent.value ?: return
        val context = appContext ?: return
        // The LOADING value set below has hasMore false, so repeated calls return here until the
        // page arrives.
        if (last.status != ResultStatus.SUCCESS || !last.hasMore) return
        liveEvent.value = SearchAppModel(ResultStatus.LOADING, "", apps, false)
        searchApps(this, query, context)
    }

    /** Marks the given apps with their install status and publishes them through [items]. */
    fun launch(context: Context, list: List<Any>) {
        // Only AppDetails2 entries are passed on; other items in the list are dropped.
        scope.launch { appStatusUpdater(context, list.filterIsInstance<AppDetails2>()) }
    }

    fun toAppModels(list: List<DataX>): ArrayList<AppDetails2> = list.toAppDetails()

    fun List<DataX>.toAppDetails(): ArrayList<AppDetails2> = mapTo(ArrayList()) {
        AppDetails2(it.name, it.unique_id, it.userId, it.description, it.category_name, it.category_id, it.package_name,
            it.app_version, it.app, it.logo, it.rating, it.promo_images, it.size, it.versionCode, 0)
    }

    /** The status stored in the App table for this app's package, if any. */
    fun statusOf(app: AppDetails2, saved: List<App>): AppStatus? =
        saved.firstOrNull { it.packageId == app.packageName }?.currentStatus

    /**
     * A member extension, usable only with this view model in scope.
     */
    fun AppDetails2.copy(appStatus: AppStatus?): AppDetails2 = AppDetails2.withStatus(this, appStatus)

    /** An App row for a listed app, under the names of the list (AppDetails2) fields. */
    fun App(
        uniqueId: String, packageName: String, name: String, categoryName: String, logo: String?, size: String?,
        rating: String, app: String, appVersion: String, versionCode: Int, status: AppStatus, synced: Boolean,
    ): App = AppEntity(
        uniqueId, packageName, name, categoryName, logo, size, rating, app, appVersion, versionCode, status, synced)
}
