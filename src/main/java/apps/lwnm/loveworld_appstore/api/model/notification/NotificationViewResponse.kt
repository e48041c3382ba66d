package apps.lwnm.loveworld_appstore.api.model.notification

/**
 * Reply of v2/notification/view (a page of notifications) and v2/notification/count.
 */
data class NotificationViewResponse(
    val data: NotificationPage?,
    val count: Int,
    val message: String?,
    val status: Boolean
)

/** The page of v2/notification/view. */
data class NotificationPage(
    val current_page: Int,
    val last_page: Int,
    val data: List<Notifications>
)
