/*
 * Describes a developer's profile: name, organisation, image URL, about text and app count.
 */
package apps.lwnm.loveworld_appstore.api.model.developer_profile

data class Developer(
    val about: String,
    val app_count: Int,
    val imageUrl: String,
    val name: String,
    val org: String
)
