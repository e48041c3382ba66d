/*
 * Holds one stored reply to a review, with ids and timestamps as strings.
 */
package apps.lwnm.loveworld_appstore.api.model.replycomment

data class Data(
    val reply: String,
    val review_id: String,
    val updated_at: String,
    val created_at: String,
    val id: String
)
