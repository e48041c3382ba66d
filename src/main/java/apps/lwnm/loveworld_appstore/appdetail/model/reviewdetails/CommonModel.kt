/*
 * Pairs a ResultStatus with a message; neither field accepts null.
 */
package apps.lwnm.loveworld_appstore.appdetail.model.reviewdetails

import status.ResultStatus

data class CommonModel(
    val status: ResultStatus,
    val message: String
)
