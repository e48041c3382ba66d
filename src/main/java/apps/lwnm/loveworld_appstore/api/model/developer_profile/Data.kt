/*
 * Holds one app's listing details, such as names, category, version, logo, promo images, rating
 * and size.
 */
package apps.lwnm.loveworld_appstore.api.model.developer_profile

/**
 * Every field except versionCode is a String, including rating and size, so numeric use needs
 * parsing.
 */
data class Data(
    val app: String,
    val app_version: String,
    val category_id: String,
    val category_name: String,
    val description: String,
    val logo: String,
    val name: String,
    val org_name: String,
    val package_name: String,
    val promo_images: String,
    val rating: String,
    val size: String,
    val unique_id: String,
    val userId: String,
    val versionCode: Int
)
