/*
 * Holds a user id, fcm_token, message and status flag together as one immutable value.
 */
package apps.lwnm.loveworld_appstore.api.model.notification

data class UploadNotificationToken(
    val userId: String,
    val fcm_token: String,
    val message: String,
    val status: Boolean
)
