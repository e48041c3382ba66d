package apps.lwnm.loveworld_appstore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import apps.lwnm.loveworld_appstore.db.AppStatus

/**
 * Room table of apps known to the store; the server id is the primary key, so one row per app id,
 * while package_id has no unique index.
 */
@Entity(tableName = "app")
data class App(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val appId: String,

    @ColumnInfo(name = "package_id")
    val packageId: String,

    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "category")
    val category: String,

    @ColumnInfo(name = "logo")
    val logo: String?,

    @ColumnInfo(name = "file_size")
    val size: String?,

    @ColumnInfo(name = "rating")
    val rating: String,

    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo(name = "version")
    val version: String,

    @ColumnInfo(name = "version_code")
    var versionCode: Int,

    @ColumnInfo(name = "current_status")
    var currentStatus : AppStatus,

    @ColumnInfo(name = "sync_status")
    var syncStatus : Boolean = false ,


)
