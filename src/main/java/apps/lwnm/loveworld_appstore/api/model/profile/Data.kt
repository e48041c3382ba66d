/*
 * Carries a single profile_picture string and is nested as the data payload of ProfileResponse.
 */
package apps.lwnm.loveworld_appstore.api.model.profile

data class Data(
    val profile_picture: String
)
