/*
 * Describes one listed app: name, package, version, category, rating, size, logo and description;
 * promo_images is the only nullable field.
 */
package apps.lwnm.loveworld_appstore.api.model.appresponse

data class DataX(
    val app: String,
    val app_version: String,
    val category_id: Int,
    val category_name: String,
    val description: String,
    val logo: String,
    val name: String,
    val package_name: String,
    val promo_images: String?,
    val rating: String,
    val size: String,
    val unique_id: String,
    val userId: String,
    val versionCode: Int
)
