/*
 * One page of reviews with paging counters and links; the review list is nullable, and the next
 * and previous page URLs are typed Any.
 */
package apps.lwnm.loveworld_appstore.api.model.appreview

data class Data(
    val current_page: Int,
    val `data`: List<DataX>?,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
