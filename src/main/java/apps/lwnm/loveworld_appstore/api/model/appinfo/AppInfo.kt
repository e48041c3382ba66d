/*
 * Holds update details for an app, where versionCode may be null.
 */
package apps.lwnm.loveworld_appstore.api.model.appinfo

data class AppInfo(
    val url: String,
    val versionCode: Int?,
    val versionName: String,
    val forcedUpdate: Boolean
)
