/*
 * Top-level home reply: a status flag and the list of home sections.
 */
package apps.lwnm.loveworld_appstore.api.model.home

data class HomeResponse(
    val data: List<Data>,
    val status: Boolean
)
