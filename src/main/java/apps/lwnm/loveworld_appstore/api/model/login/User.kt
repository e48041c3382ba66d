/*
 * A signed-in user's profile; country and picture may be null.
 */
package apps.lwnm.loveworld_appstore.api.model.login

data class User(
    val country: String?,
    val email: String,
    val fullname: String,
    val unique_id: String,
    val profile_picture: String?
)
