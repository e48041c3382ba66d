package apps.lwnm.loveworld_appstore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The [User] room entity
 */
@Entity(
    tableName = "users",
    indices = [Index(value = ["uid"], unique = true)]
)
/**
 * One row per uid; the unique index repeats the primary key constraint. accessToken is mutable and
 * nullable, so it can be replaced or cleared without rewriting the other fields.
 */
data class User(
    @PrimaryKey
    @ColumnInfo(name = "uid")
    val uid: String,

    @ColumnInfo(name = "fullName")
    val fullName: String,

    @ColumnInfo(name = "email")
    val email: String,

    @ColumnInfo(name = "accessToken")
    var accessToken: String?,

    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "profile_picture")
    val profile_picture: String?,

)
