/*
 * Carries a developer profile reply: an optional page of apps, a developer list and a boolean
 * status.
 */
package apps.lwnm.loveworld_appstore.api.model.developer_profile

data class DeveloperProfileResponse(
    val apps: Apps?,
    val developer: List<Developer>,
    val status: Boolean
)
