/*
 * Holds category entries in data, a status flag and a nullable message.
 */
package apps.lwnm.loveworld_appstore.api.model.category

data class CategoryResponse(
    val `data`: List<Data>,
    val message: String?,
    val status: Boolean
)
