/*
 * Per-star rating totals with the same fields as the reviewdetails Data class.
 */
package apps.lwnm.loveworld_appstore.api.model.reviewdetails

data class ReviewDetails(
    val rating_5_total: Int,
    val rating_4_total: Int,
    val rating_3_total: Int,
    val rating_2_total: Int,
    val rating_1_total: Int
)
