package apps.lwnm.loveworld_appstore.dashboard.ui.applist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.HiltBaseActivity
import app.listing.AppListAdapter
import app.model.AppDetails2
import app.model.AppsByCategoryModel
import app.model.AppsByDeveloperModel
import app.model.AppsListModel
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel
import callbacks.AppListCallback
import status.ResultStatus

/**
 * A list of apps, page by page, with its title in the toolbar. The extra "type" picks the source:
 * APPS (a home section's "see all": GET {end_point}), CATEGORY (category_id: GET
 * category/view/{id}) or APPS_BY_DEV (userId: GET v2/developer/view/{userId}).
 */
class AppListActivity : HiltBaseActivity(), AppListCallback {
    private lateinit var adapter: AppListAdapter
    private lateinit var progress: ProgressBar
    private lateinit var emptyText: TextView
    /**
     * Any type other than CATEGORY or APPS_BY_DEV falls to the else branches, which treat it as
     * APPS.
     */
    private var type = "APPS"

    /** Whether the last page said more remain, and whether a page is on its way. */
    private var hasMore = false
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_list)
        supportActionBar?.hide()
        val toolbar = findViewById<Toolbar>(R.id.app_list_toolbar)!!
        toolbar.title = intent.getStringExtra("title")
        toolbar.setNavigationOnClickListener { finish() }
        progress = findViewById<ProgressBar>(R.id.app_list_progress)!!
        emptyText = findViewById<TextView>(R.id.app_list_empty)!!
        // A missing extra also means APPS, the same default as the field.
        type = intent.getStringExtra("type") ?: "APPS"

        adapter = AppListAdapter(this)
        val list = findViewById<RecyclerView>(R.id.app_list_recycler)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the end of the list the next page is asked for once; the last page stops it.
                if (!recyclerView.canScrollVertically(1) && hasMore && !loading) loadPage()
            }
        })

        val provider = ViewModelProvider(this)
        // Each kind has its own view model and model class; the observer below tells them apart by
        // class.
        val state: MutableLiveData<*> = when (type) {
            "CATEGORY" -> provider[CategoryViewModel::class.java].loadState
            "APPS_BY_DEV" -> provider[AppsByDeveloperViewModel::class.java].developerApps
            else -> provider[HomeViewModel::class.java].appsState
        }
        // The three LiveData hold different types, so they are observed as Any?; a null or any
        // other type is ignored.
        @Suppress("UNCHECKED_CAST")
        (state as MutableLiveData<Any?>).observe(this, Observer { model ->
            when (model) {
                is AppsListModel -> show(model.status, model.message, model.apps, model.hasMore)
                is AppsByCategoryModel -> show(model.status, model.message, model.apps, model.hasMore)
                is AppsByDeveloperModel -> show(model.status, model.message, model.apps, model.hasMore)
            }
        })
        // A fresh start always loads the first page; after recreation only when the adapter holds
        // no rows.
        if (savedInstanceState == null || adapter.items.isEmpty()) loadPage()
    }

    /** Asks the view model of this list's kind for its next page. */
    private fun loadPage() {
        // Set before the request so onScrolled does not ask again while this page is pending.
        loading = true
        val provider = ViewModelProvider(this)
        when (type) {
            "CATEGORY" -> provider[CategoryViewModel::class.java].loadCategories(this, intent.getIntExtra("category_id", 0))
            "APPS_BY_DEV" -> {
                // This loader sends no loading state of its own.
                show(ResultStatus.LOADING, "", adapter.items as List<AppDetails2>, hasMore)
                provider[AppsByDeveloperViewModel::class.java].loadAppsByDeveloper(this, intent.getStringExtra("userId") ?: "")
            }
            else -> provider[HomeViewModel::class.java].loadApps(this, intent.getStringExtra("end_point") ?: "")
        }
    }

    /**
     * apps is the whole list so far, not one page; the adapter's rows are replaced with it each
     * time.
     */
    private fun show(status: ResultStatus, message: String?, apps: List<AppDetails2>, more: Boolean) {
        when (status) {
            ResultStatus.LOADING -> {
                // The first page shows the progress bar, later ones a loading row under the list.
                loading = true
                if (apps.isEmpty()) progress.visibility = View.VISIBLE else adapter.isLoading = true
                emptyText.visibility = View.GONE
            }
            // An expired session opens the login screen and closes this one; the return skips the
            // row update below.
            ResultStatus.SESSION_EXPIRED -> {
                startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
                return
            }
            else -> {
                loading = false
                // Paging continues only after a success that says more remain; an error stops
                // further scroll loads.
                hasMore = status == ResultStatus.SUCCESS && more
                progress.visibility = View.GONE
                adapter.isLoading = false
                // With rows already shown the error is a toast; an empty list shows it in
                // emptyText instead.
                if (status == ResultStatus.ERROR && apps.isNotEmpty()) {
                    Toast.makeText(this, message.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.app_list_load_fail), Toast.LENGTH_LONG).show()
                }
                // A list with nothing in it shows the empty text, or the error's message.
                emptyText.text = if (status == ResultStatus.ERROR) message.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.app_list_load_fail) else getString(R.string.no_apps_found)
                emptyText.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // A copy, so later changes to the view model's list do not alter the adapter's rows.
        adapter.items = ArrayList(apps)
        adapter.refresh()
    }

    /** A row whose download is ready opens the app's page, where it is installed. */
    override fun onAppClick(app: AppDetails2) {
        // The whole row travels to the details screen in the extra "app".
        startActivity(Intent(this, AppDetailsActivity::class.java).putExtra("app", app))
    }
}
