/*
 * Holds one review entry; every field is nullable, so readers must handle missing values.
 */
package apps.lwnm.loveworld_appstore.api.model.appdetails

data class Review(
    val app: String?,
    val comments: String?,
    val rating: Double?,
    val user: String?,
    val app_version: String?,
    val helpful_count: String?,
    val profile_picture: String?,
    val date: String?,
    val message: String?
)
