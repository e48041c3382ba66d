/*
 * Holds one page of a paginated app list: the page's DataX entries plus page numbers, item range,
 * totals and page URLs.
 */
package apps.lwnm.loveworld_appstore.api.model.developer_profile

import apps.lwnm.loveworld_appstore.api.model.home.DataX

/**
 * next_page_url and prev_page_url are typed Any, so readers must check their runtime type before
 * use.
 */
data class Apps(
    val current_page: Int,
    val data: List<DataX>,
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
