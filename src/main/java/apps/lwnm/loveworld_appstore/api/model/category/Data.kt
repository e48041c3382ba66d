/*
 * Describes one category by name, description, image string and integer unique_id.
 */
package apps.lwnm.loveworld_appstore.api.model.category

data class Data(
    val description: String,
    val image: String,
    val name: String,
    val unique_id: Int
)
