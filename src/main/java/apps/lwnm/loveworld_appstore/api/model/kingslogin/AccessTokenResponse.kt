/*
 * Tokens from the token request's reply; either may be null.
 */
package apps.lwnm.loveworld_appstore.api.model.kingslogin

data class AccessTokenResponse(
    val access_token: String?,
    val refresh_token: String?
)
