/*
 * Holds the single comment string of one entry in AppReviewResponse.
 */
package apps.lwnm.loveworld_appstore.api.model.appresponse

data class DataXX(
    val comment: String
)
