/*
 * Room table of categories keyed by unique_id, so one row per id; only image is a var and can be
 * reassigned.
 */
package apps.lwnm.loveworld_appstore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Category")
data class Category(
    @PrimaryKey @ColumnInfo(name = "unique_id") val unique_id: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "image") var image: String,
)
