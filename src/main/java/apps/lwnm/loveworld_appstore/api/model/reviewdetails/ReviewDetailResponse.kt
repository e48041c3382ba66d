/*
 * Holds nullable rating Data and message beside a boolean status.
 */
package apps.lwnm.loveworld_appstore.api.model.reviewdetails

data class ReviewDetailResponse(
    val data: Data?,
    val status: Boolean,
    val message: String?
)
