/*
 * Declares the two suspend calls on the Category table that CategoryDao_Impl carries out: read
 * every row, and insert rows while replacing any row they clash with.
 */
package apps.lwnm.loveworld_appstore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import apps.lwnm.loveworld_appstore.db.entity.Category

/**
 * The category list cached for offline display.
 */
@Dao
interface CategoryDao {
    @Query("SELECT * FROM Category")
    suspend fun getAll(): List<Category>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg categories: Category)
}
