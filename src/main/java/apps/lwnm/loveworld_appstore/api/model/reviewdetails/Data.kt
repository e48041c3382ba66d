/*
 * Rating counts for each star level, from five down to one.
 */
package apps.lwnm.loveworld_appstore.api.model.reviewdetails

data class Data(
    val rating_5_total: Int,
    val rating_4_total: Int,
    val rating_3_total: Int,
    val rating_2_total: Int,
    val rating_1_total: Int
)
