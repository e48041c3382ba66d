/*
 * Wraps one app's Data with a status flag; message may be null.
 */
package apps.lwnm.loveworld_appstore.api.model.appdetails

data class AppDetailResponse(
    val data: Data,
    val status: Boolean,
    val message: String?
)
