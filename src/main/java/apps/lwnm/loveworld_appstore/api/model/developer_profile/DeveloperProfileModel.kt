/*
 * Pairs a possibly absent profile response with a ResultStatus and an optional message.
 */
package apps.lwnm.loveworld_appstore.api.model.developer_profile

import status.ResultStatus

data class DeveloperProfileModel(
    val response: DeveloperProfileResponse?,
    val status: ResultStatus,
    val message: String?
)
