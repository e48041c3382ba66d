package apps.lwnm.loveworld_appstore.api.model.notification

/**
 * Reply of v2/notification/view (a page of notifications) and v2/notification/count.
 */
data class NotificationViewResponse(
    val data: List<Notifications>?,
    val count: Int,
    val message: String?,
    val status: Boolean
)
