/*
 * Holds one app entry's listing metadata plus a mutable local status.
 */
package apps.lwnm.loveworld_appstore.api.model.home

import apps.lwnm.loveworld_appstore.db.AppStatus

data class DataX(
    val app: String,
    val app_version: String,
    val category_id: Int,
    val category_name: String,
    val description: String,
    val image_url: String,
    val logo: String,
    val name: String,
    val org_name: String,
    val package_name: String,
    val promo_images: String,
    val rating: String,
    val sequence: Int?,
    val size: String,
    val target_url: String?,
    val unique_id: String,
    val userId: String,
    val versionCode: Int,
    val image: String,
    var status: AppStatus? = null
) {
}
