/*
 * Runs a search screen that shows popular keyword tags while the input is empty and app results
 * once the user searches. Typing starts a search 1000 ms after the last keystroke. The search
 * icon, the keyboard action, a tag click or a voice result each start a search at once and cancel
 * any pending typed search. A successful page goes through loadSearch to searchViewModel.launch,
 * and the adapter gets the list from the items LiveData. searchViewModel.stateEvents switches
 * between the popular area, the empty view and the results list, and popularSearchesLoaded decides
 * which of these an empty list means.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.searchlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.SearchResultAdapter
import base.BaseActivity
import app.databinding.SearchViewBinding
import app.model.PopularKeywordModel
import androidx.core.app.NotificationManagerCompat
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.util.TagLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewActivity : BaseActivity() {
    lateinit var binding: SearchViewBinding
    private val searchViewModel: SearchViewModel by viewModels()
    private val popularViewModel: PopularSearchViewModel by viewModels()
    private lateinit var appListAdapter: SearchResultAdapter

    /**
     * Read from the "calledFromApp" extra at the end of onCreate, defaulting to true; false makes
     * Back open DashboardActivity instead of simply closing.
     */
    private var calledFromApp: Boolean = false

    /**
     * The pending typed search; cancelling it before each new entry means only the last keystroke
     * within 1000 ms reaches the view model.
     */
    private var searchJob: Job? = null

    /**
     * True once a search has been asked for; the stateEvents observer then treats an empty list as
     * "no results" instead of returning to the popular tags.
     */
    private var popularSearchesLoaded = false

    /**
     * Gates paging in the scroll listener and is passed to adapter.submit; the typed path sets it
     * only after search() has been called.
     */
    private var isSearching = false

    private var count = 0

    /**
     * The last successful page of apps; onResume and the return from request 1001 resubmit it.
     */
    private var results: MutableList<Any> = mutableListOf()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchViewBinding.inflate(layoutInflater)
        NotificationManagerCompat.from(this@SearchViewActivity)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val upArrow =
            ContextCompat.getDrawable(this, R.drawable.ic_back_arrow)
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            elevation = 0f
            setCustomView(null)
        }
        // The adapter starts with no items, so nothing is listed until popular mode or a result
        // arrives.
        appListAdapter = SearchResultAdapter(1).apply {
            items = emptyList()
        }
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.adapter = appListAdapter
        appListAdapter.notifyDataSetChanged()

        binding.searchBar.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty or null term runs the reset path; any other term schedules a delayed
            // search.
            override fun afterTextChanged(s: Editable?) {
                val term = s?.toString()
                if (term.isNullOrEmpty()) {
                    // Show popular search terms again
                    searchJob?.cancel()

                    showPopular()
                    // Set to false after showPopular so that the empty list posted to stateEvents
                    // below takes the popular branch, not the empty view.
                    popularSearchesLoaded = false

                    // Reset the paginator in viewModel
                    searchViewModel.searchJob?.cancel()
                    searchViewModel.results.clear()
                    searchViewModel.page = 1
                    searchViewModel.stateEvents.value = emptyList()

                    isSearching = false
                } else {
                    searchJob?.cancel()
                    popularSearchesLoaded = true
                    // Search once typing pauses
                    searchJob = (this@SearchViewActivity).lifecycleScope.launch(Dispatchers.Main) {

                        // For example, typing "bib" and then "bible" within a second cancels the
                        // first job, and only "bible" is searched, 1000 ms after the last key.
                        delay(1000)
                        showResults()
                        searchViewModel.search(this@SearchViewActivity, term)
                        isSearching = true

                    }
                }
            }
        })

        binding.searchBar.icon.setOnClickListener {

            // The text is trimmed, so input made only of spaces searches nothing, though the
            // keyboard is still hidden below.
            val userSearchText =
                binding.searchBar.input.text.toString().trim()
            if (userSearchText.isNotEmpty()) {
                searchJob?.cancel()
                popularSearchesLoaded = true
                showResults()
                searchViewModel.search(this, userSearchText)


            }
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchBar.input.windowToken, 0)

        }

        binding.searchBar.input.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, _, _ ->
                val text = binding.searchBar.input.text?.toString().orEmpty()

                // Here the text is not trimmed and the keyboard stays open; returning true
                // consumes the editor action.
                if (text != "") {
                    searchJob?.cancel()
                    popularSearchesLoaded = true
                    showResults()
                    searchViewModel.search(this, text)

                }
                true
            }
        )

        // Observe the current result list
        searchViewModel.stateEvents.observe(this, Observer { list ->
            if (list.isNullOrEmpty()) {
                // After a search this means no matches: the spinner stops and the empty view
                // appears. Before any search it means idle.
                if (popularSearchesLoaded) {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    // fresh idle -> ensure popular is shown
                    showPopular()
                }
            } else {
                showResults()
                binding.progressBar.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
        })

        // The search's pages (SearchViewModel.liveEvent): each success hands every app found so
        // far to the list (loadSearch, then items), and an empty one shows "no search item found".
        searchViewModel.liveEvent.observe(this, Observer { model ->
            when (model.status) {
                ResultStatus.SUCCESS -> {
                    // Replaced wholesale on each success rather than appended to.
                    results = model.apps.toMutableList<Any>()
                    binding.emptyView.setText(R.string.no_search_item_found)
                    // Setting stateEvents after loadSearch makes the observer above pick the
                    // results or empty layout for this page.
                    loadSearch(results, isSearching)
                    searchViewModel.stateEvents.value = results
                }
                ResultStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyView.text = model.message ?: getString(R.string.no_search_item_found)
                    binding.emptyView.visibility = View.VISIBLE
                }
                // The spinner appears only while nothing is listed yet, so loading a later page
                // adds no spinner over the list.
                ResultStatus.LOADING -> if (results.isEmpty()) binding.progressBar.visibility = View.VISIBLE
                else -> {
                    // Any status other than success, error or loading sends the user to
                    // LoginActivity and closes this screen.
                    startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }
            }
        })

        // Observe popular terms (from repo)
        popularViewModel.popularSearches.observe(this, Observer { result ->
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Keep UI on popular list
                    showPopular()
                    binding.popularTags.addTags(
                        result.data,
                        TagLayout.TAGS_CLICK_STATE_FULL,
                        TagLayout.TAGS_STYLE_STROKE_FILL,
                        GradientDrawable.RECTANGLE,
                        getColor(R.color.colorOrange),
                        getColor(R.color.colorOrange),
                        getColor(R.color.colorOrange),
                        getColor(R.color.white),
                        8,
                        8,
                        12,
                        12,
                        2,
                        24,
                        Typeface.NORMAL,
                        0
                    )
                    binding.popularTags.setOnTagClickListener(object : TagLayout.OnTagClickListener {
                        override fun onTagClick(position: Int, word: String?) {
                            // A null word ignores the click. setText fires afterTextChanged, which
                            // schedules a delayed search; the cancel just below drops it, so the
                            // word is searched once, at once.
                            val userSearchText = word ?: return
                            searchJob?.cancel()
                            popularSearchesLoaded = true
                            showResults()
                            binding.searchBar.input.setText(word)
                            if (userSearchText.isNotEmpty()) {
                                searchJob?.cancel()
                                popularSearchesLoaded = true
                                showResults()
                                searchViewModel.search(this@SearchViewActivity, userSearchText)
                                val imm =
                                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(binding.searchBar.input.windowToken, 0)
                            }
                        }
                    })
                }

                // On failure the popular area stays visible with whatever tags it already holds.
                ResultStatus.ERROR -> {
                    // Show popular area but keep list hidden
                    showPopular()
                }

                else -> { /* LOADING: ignore */
                }
            }
        })

        // Observe items LiveData (used by launch)
        searchViewModel.items.observe(this, Observer { list ->
            val items = list ?: emptyList()
            // Receives the list the view model built in launch(); the current isSearching is
            // passed along with it.
            appListAdapter.submit(items, isSearching)
            binding.resultsList.visibility = View.VISIBLE
        })

        // Seeding LOADING first means the popular observer takes its ignore branch until
        // loadPopular posts a real result.
        popularViewModel.popularSearches.value =
            PopularKeywordModel(
                ResultStatus.LOADING,
                "", null
            )
        popularViewModel.viewModelScope.launch {
            popularViewModel.loadPopular(this@SearchViewActivity)
        }
        // The history entry in the "search_key" preferences is cleared each time this screen is
        // created.
        getSharedPreferences("search_key", Context.MODE_PRIVATE)
            .edit()
            .remove(getString(R.string.history_key))
            .apply()

        // Clearing the input fires afterTextChanged with an empty term and so runs the reset path;
        // the lines below repeat that reset directly.
        binding.searchBar.input.setText("")

        showPopular()

        // Reset the paginator in viewModel
        searchViewModel.searchJob?.cancel()
        searchViewModel.results.clear()
        searchViewModel.page = 1
        searchViewModel.stateEvents.value = emptyList()

        popularSearchesLoaded = false
        val title: String? = intent.getStringExtra("title")
        setTitle(title)
        binding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) being false means the list is at its bottom; once
                // scrolling stops there during a search, the next page is requested.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (isSearching){
                        searchViewModel.next()
                    }


                }
            }
        })
        calledFromApp=intent.getBooleanExtra("calledFromApp", true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val intent = getIntent()
        // The developer-apps menu is inflated only when the "type" extra equals "APPS_BY_DEV";
        // otherwise the default menu is used.
        if (intent?.getStringExtra("type") != "APPS_BY_DEV") {
            return super.onCreateOptionsMenu(menu)
        }

        menuInflater.inflate(R.menu.developer_apps_menu, menu)
        return true
    }

    override fun onAppStatusChanged(packageId: String, status: AppStatus, pos: Int) {
        // Status changes are applied to the adapter on the main dispatcher, since they change list
        // rows.
        lifecycleScope.launch(Dispatchers.Main) {
            appListAdapter.updateStatus(packageId, status, pos)

        }

    }

    /**
     * Stores the flag the scroll listener and the items observer read, then hands the list to the
     * view model, which reports back through items.
     */
    private fun loadSearch(appItems: List<Any>, isSearching: Boolean) {
        this.isSearching = isSearching

        // Delegate work to ViewModel
        searchViewModel.launch(
            context = this@SearchViewActivity,
            list = appItems
        )

    }

    private fun showResults() {
        binding.popularTitle.visibility = View.GONE
        binding.popularTags.visibility = View.GONE
        binding.resultsList.visibility = View.VISIBLE
    }


    /**
     * Also empties the adapter, so the results list shows no old rows when it is next made
     * visible.
     */
    private fun showPopular() {
        binding.popularTitle.visibility = View.VISIBLE
        binding.popularTags.visibility = View.VISIBLE
        binding.resultsList.visibility = View.GONE
        binding.noResultsText.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        appListAdapter.submit(emptyList(), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 carries speech recognition results; only the first, best-ranked match is
        // used and it is treated like a typed and submitted query.
        if (101 == requestCode && Activity.RESULT_OK == resultCode) {
            val result =
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null) {
                if (result.isNotEmpty()) {
                    val recognizedText = result[0]
                    // Display recognized text in the search bar
                    binding.searchBar.input.setText(recognizedText)
                    // Perform the search with the recognized text
                    val userSearchText =
                        binding.searchBar.input.text.toString().trim()
                    if (userSearchText.isNotEmpty()) {
                        searchJob?.cancel()
                        popularSearchesLoaded = true
                        showResults()
                        searchViewModel.search(this, userSearchText)
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.searchBar.input.windowToken, 0)
                    }
                }
            }
        }
        // Coming back from request 1001 resubmits the cached results with the current searching
        // flag.
        if (1001 == requestCode) {
            appListAdapter.submit(results, isSearching)
        }
    }

    override fun onBackPressed() {
        // Back closes normally when the screen was opened from inside the app. Otherwise it opens
        // the dashboard with CLEAR_TOP and finishes this activity.
        if (calledFromApp) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId

        // The Up arrow behaves exactly like Back.
        if (id == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Reruns the view model's list step with the cached results on every resume; on the first
        // resume the list is still empty.
        loadSearch(results, isSearching)
    }
}
