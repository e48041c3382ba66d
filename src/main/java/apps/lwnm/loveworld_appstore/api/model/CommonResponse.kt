/*
 * Holds a message and a success flag, both non-null.
 */
package apps.lwnm.loveworld_appstore.api.model

data class CommonResponse(
    val message: String,
    val status: Boolean
)
