/*
 * Shows app search results in a RecyclerView. submit replaces the whole list and redraws it.
 * updateStatus swaps one app's entry for a copy carrying a new install status and redraws only
 * that row. Each bound row sends taps on its button and on itself to ItemClickListener with kind 1
 * and the row's app.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AppDetails2
import app.search.SearchResultHolder
import app.ui.listeners.ItemClickListener
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.db.AppStatus
import bindings.AppListItemBinding
import loading.LoadingHolder
import util.ImageUtils
import viewbinding.LoadingRowBinding
import java.util.Locale

/**
 * The search results: one row per app (tap: its page), and while more pages can come a loading row
 * under the last one.
 */
class SearchResultAdapter(private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()

    /** Whether a typed search is on, whose next page may still come. */
    private var paging = false

    /** Shows the given results. */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Any>, isSearching: Boolean) {
        // Copied, so later changes to the caller's list don't reach the adapter.
        items = ArrayList(list)
        paging = isSearching
        notifyDataSetChanged()
    }

    /** An install status report: the row of that package shows its new state. */
    fun updateStatus(packageId: String, status: AppStatus, pos: Int) {
        // Only the first AppDetails2 with that package name is changed; a package that isn't in
        // the list leaves everything as it is.
        val index = items.indexOfFirst { (it as? AppDetails2)?.packageName == packageId }
        if (index < 0) return
        items = items.toMutableList().also { it[index] = AppDetails2.withStatus(it[index] as AppDetails2, status) }
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchResultHolder(AppListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be an AppDetails2, since it is cast without a check. There is a single
        // view type, so onCreateViewHolder ignores viewType.
        val app = items[position] as AppDetails2
        val binding = (holder as SearchResultHolder).binding
        val context = binding.root.context
        ImageUtils.loadImage(context, app.logo, binding.app_icon)
        binding.app_name.text = app.name
        binding.app_description.text = app.description
        binding.app_rating_bar.rating = ImageUtils.parseRating(app.rating)
        binding.app_rating_text.text = ImageUtils.parseRating(app.rating).toString()
        // Locale.ROOT keeps the uppercasing the same whatever the device locale; a null size shows
        // an empty label.
        binding.app_info.text = app.size?.uppercase(Locale.ROOT).orEmpty()
        binding.app_install_button.text = context.getString(
            when (app.status) {
                AppStatus.INSTALLED -> R.string.label_open
                AppStatus.UPDATE_AVAILABLE -> R.string.label_update
                else -> R.string.label_install
            })
        binding.app_install_button.setOnClickListener(ItemClickListener(holder, 1, app))
        binding.root.setOnClickListener(ItemClickListener(holder, 1, app))
    }
}
