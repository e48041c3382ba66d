/*
 * Combines the register Data payload with a message, a status flag and a list of error strings.
 */
package apps.lwnm.loveworld_appstore.api.model.register

data class RegisterResponse(
    val data: Data,
    val message: String,
    val status: Boolean,
    val errors:List<String>
)
