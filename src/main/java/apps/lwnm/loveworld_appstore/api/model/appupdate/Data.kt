/*
 * Describes one app's listing, keeping its version name, category, logo, rating and size as
 * strings.
 */
package apps.lwnm.loveworld_appstore.api.model.appupdate

data class Data(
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
    val appId: String,
    val userId: String,
    val versionCode: Int,
    val date_updated: String?,
    val reason_for_update: String?
)
