/*
 * Declares the suspend queries on the App table that AppDao_Impl carries out: read all rows,
 * insert one or many while replacing clashing rows, update the row with the same appId, and delete
 * the rows whose package is in a given list.
 */
package apps.lwnm.loveworld_appstore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import apps.lwnm.loveworld_appstore.db.entity.App

/**
 * Apps the store has installed or is installing, one row per app id.
 */
@Dao
interface AppDao {
    @Query("SELECT * FROM App")
    suspend fun getAll(): List<App>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(app: App)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg apps: App)

    @Update
    suspend fun update(app: App)

    @Query("DELETE FROM App WHERE package IN (:packageIds)")
    suspend fun delete(packageIds: List<String?>)
}
