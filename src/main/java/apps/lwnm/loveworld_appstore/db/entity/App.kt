package apps.lwnm.loveworld_appstore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import apps.lwnm.loveworld_appstore.db.AppStatus

/**
 * Room table of apps known to the store; the server id is the primary key, so one row per app id,
 * while package has no unique index.
 */
@Entity(tableName = "App")
data class App(
    @PrimaryKey
    @ColumnInfo(name = "appId")
    val appId: String,

    @ColumnInfo(name = "package")
    val packageId: String,

    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "category")
    val category: String,

    @ColumnInfo(name = "logo")
    val logo: String?,

    @ColumnInfo(name = "size")
    val size: String?,

    @ColumnInfo(name = "rating")
    val rating: String,

    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo(name = "version")
    val version: String,

    @ColumnInfo(name = "versionCode")
    var versionCode: Int,

    @ColumnInfo(name = "status")
    var currentStatus : AppStatus,

    @ColumnInfo(name = "syncStatus")
    var syncStatus : Boolean = false ,


)
