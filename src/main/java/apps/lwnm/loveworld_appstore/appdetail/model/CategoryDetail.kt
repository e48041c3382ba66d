/*
 * Holds summary fields for one app; description, logo, organisation and screenshots may be null,
 * while the rest are required.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

data class CategoryDetail(
    val appId: String,
    val app_version: String,
    val description: String?,
    val logo: String?,
    val name: String,
    val organisation: String?,
    val rating: String,
    val screenshots: String?
)
