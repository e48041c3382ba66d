/*
 * Wraps a paged Data result with a status and nullable message.
 */
package apps.lwnm.loveworld_appstore.api.model.appresponse

data class AppResponse(
    val data: Data,
    val message: String?,
    val status: Boolean
)
