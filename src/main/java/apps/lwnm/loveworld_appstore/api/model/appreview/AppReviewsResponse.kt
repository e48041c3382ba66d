/*
 * Top-level review response holding a status flag, a nullable message and nullable paged data.
 */
package apps.lwnm.loveworld_appstore.api.model.appreview

data class AppReviewsResponse(
    val `data`: Data?,
    val status: Boolean,
    val message: String?
)
