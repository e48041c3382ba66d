/*
 * Pairs a ResultStatus with a message and ReviewDetails, both nullable.
 */
package apps.lwnm.loveworld_appstore.api.model.reviewdetails

import status.ResultStatus

data class ReviewDetailModel(
    val status: ResultStatus,
    val message: String?,
    val reviewDetails: ReviewDetails?
)
