/*
 * One notification of a NotificationPage; is_read arrives as text.
 */
package apps.lwnm.loveworld_appstore.api.model.notification

data class Notifications(
    val id: String,
    val title: String,
    val message: String,
    val created_time: String,
    val is_read: String
)
