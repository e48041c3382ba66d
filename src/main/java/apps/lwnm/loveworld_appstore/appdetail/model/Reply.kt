/*
 * Holds one reply from a review's replies list, with all fields nullable.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

data class Reply(
    val user: String?,
    val comments: String?,
    val profile_picture: String?,
    val date: String?,
    val message: String?
)
