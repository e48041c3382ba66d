/*
 * One home section: a list of items with a required type and optional endpoint, format and title.
 */
package apps.lwnm.loveworld_appstore.api.model.home

data class Data(
    val data: List<DataX>,
    val endPoint: String?,
    val format: String?,
    val title: String?,
    val type: String
)
