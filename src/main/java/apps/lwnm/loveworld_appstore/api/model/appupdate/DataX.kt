/*
 * Pairs an app identifier with an integer version code.
 */
package apps.lwnm.loveworld_appstore.api.model.appupdate

data class DataX(
    val appId: String,
    val versionCode: Int
)
