/*
 * Holds one app's listing fields, including its Reviews, download and review counts, and a mutable
 * AppStatus slot.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

import apps.lwnm.loveworld_appstore.db.AppStatus

/**
 * Only status is var, so it can be set after construction; versionCode defaults to 0 and status to
 * null when omitted, and minimum_sdk and api_level are the only other nullable fields.
 */
data class AppDetails(
    val app: String,
    val app_version: String,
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
    val average_rating: Double,
    val reviews: Reviews,
    val size: String,
    val total_downloads: Long,
    val total_reviews: Int,
    val unique_id: String,
    val userId: String,
    val versionCode: Int = 0,
    val minimum_sdk: String?,
    val api_level: String?,
    var status: AppStatus? = null
)
