/*
 * Wraps a list of comment entries with a status and message.
 */
package apps.lwnm.loveworld_appstore.api.model.appresponse

data class AppReviewResponse(
    val `data`: List<DataXX>,
    val message: String,
    val status: Boolean
)
