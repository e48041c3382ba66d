/*
 * Holds update entries in data, a status flag and a nullable message.
 */
package apps.lwnm.loveworld_appstore.api.model.appupdate

data class AppUpdateResponse(
    val `data`: List<Data>,
    val message: String?,
    val status: Boolean
)
