package apps.lwnm.loveworld_appstore.api.model.login

/**
 * Reply of v2/login and kc/user/profile: the token and the signed-in user.
 */
data class LoginResponse(
    val data: Data,
    val message: String?,
    val status: Boolean
)
