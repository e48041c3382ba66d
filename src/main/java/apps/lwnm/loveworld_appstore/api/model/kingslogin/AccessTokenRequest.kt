package apps.lwnm.loveworld_appstore.api.model.kingslogin

/**
 * Body of the KingsChat token request: exchanges an authorization code for tokens.
 */
data class AccessTokenRequest(
    val grant_type: String,
    val redirect_uri: String,
    val code: String
)
