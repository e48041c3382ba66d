/*
 * Holds one review entry with every field nullable; replies is a var, so its list can be replaced
 * after construction.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

data class DataX(
    val user: String?,
    val comments: String?,
    val rating: Double?,
    val app: String?,
    val app_version: String?="",
    val helpful_count: String?,
    val profile_picture: String?,
    val date: String?,
    val review_id: Int?,
    val message: String?,
    var replies: List<Reply>?,
    val helpful_flag: Int?
)
