/*
 * Bundles a status flag, a nullable message and a login-package Data payload.
 */
package apps.lwnm.loveworld_appstore.api.model.forget

data class ForgetResponse(
    val data: apps.lwnm.loveworld_appstore.api.model.login.Data,
    val message: String?,
    val status: Boolean
)
