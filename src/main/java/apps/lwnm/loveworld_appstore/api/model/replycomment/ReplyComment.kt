/*
 * Pairs one reply Data with a message and a boolean status.
 */
package apps.lwnm.loveworld_appstore.api.model.replycomment

data class ReplyComment(
    val data: Data,
    val message: String,
    val status: Boolean
)
