package apps.lwnm.loveworld_appstore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The [User] room entity
 */
@Entity(
    tableName = "User"
)
/**
 * One row per uid. accessToken is mutable and
 * nullable, so it can be replaced or cleared without rewriting the other fields.
 */
data class User(
    @PrimaryKey
    @ColumnInfo(name = "uid")
    val uid: String,

    @ColumnInfo(name = "full_name")
    val fullName: String,

    @ColumnInfo(name = "email")
    val email: String,

    @ColumnInfo(name = "access_token")
    var accessToken: String?,

    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "profile_picture")
    val profile_picture: String?,

)
