/*
 * Carries one app's details, including its reviews as a list of Review.
 */
package apps.lwnm.loveworld_appstore.api.model.appdetails

/**
 * average_rating is a Double while rating is a String, promo_images is a single String rather than
 * a list, and every field here is non-null.
 */
data class Data(
    val app: String,
    val app_version: String,
    val average_rating: Double,
    val category_id: Int,
    val category_name: String,
    val description: String,
    val last_updated: String,
    val logo: String,
    val name: String,
    val org_name: String,
    val package_name: String,
    val promo_images: String,
    val rating: String,
    val reviews: List<Review>,
    val size: String,
    val total_downloads: Long,
    val total_reviews: Int,
    val unique_id: String,
    val userId: String,
    val versionCode: Int,
    val minimum_sdk: String,
    val api_level: String
)
