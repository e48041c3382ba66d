/*
 * One review with its author, text, rating and app version; review_id, replies and helpful_flag
 * are nullable, and helpful_count is held as a String.
 */
package apps.lwnm.loveworld_appstore.api.model.appreview

import apps.lwnm.loveworld_appstore.appdetail.model.Reply

data class DataX(
    val user: String,
    val comments: String,
    val rating: Double,
    val app: String,
    val app_version: String,
    val helpful_count: String,
    val profile_picture: String,
    val date: String,
    val review_id: Int?,
    val replies: List<Reply>?,
    val helpful_flag: Int?

)
