/*
 * The data part of LoginResponse: access token and signed-in user.
 */
package apps.lwnm.loveworld_appstore.api.model.login

data class Data(
    val access_token: String,
    val user: User
)
