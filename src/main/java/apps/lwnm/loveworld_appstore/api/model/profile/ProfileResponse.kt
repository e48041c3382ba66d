/*
 * Groups a message and a status flag with a profile Data payload that is declared non-null.
 */
package apps.lwnm.loveworld_appstore.api.model.profile

data class ProfileResponse(
    val message: String,
    val status: Boolean,
    val data: Data
)
