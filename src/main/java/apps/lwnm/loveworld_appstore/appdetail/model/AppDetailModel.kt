/*
 * Pairs a ResultStatus and an optional message with app details that may be null.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

import status.ResultStatus

data class AppDetailModel(
    val status: ResultStatus,
    val message: String?,
    val appDetails: AppDetails?
)
