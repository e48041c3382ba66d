/*
 * Carries a ResultStatus, an optional message, a nullable list of DataX reviews and a non-null
 * hasMore flag.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

import status.ResultStatus

data class AppReviewsModel(
    val status: ResultStatus,
    val message: String?,
    val reviews: List<DataX>?,
    val hasMore: Boolean
)
