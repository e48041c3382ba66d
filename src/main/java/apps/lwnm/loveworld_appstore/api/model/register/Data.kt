/*
 * Bundles an access_token with a User record and is nested inside RegisterResponse as its data.
 */
package apps.lwnm.loveworld_appstore.api.model.register

data class Data(
    val access_token: String,
    val user: User
)
