package apps.lwnm.loveworld_appstore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import apps.lwnm.loveworld_appstore.db.entity.User

/**
 * The signed-in user: the table holds at most one row, cleared before each sign-in.
 */
@Dao
interface UserDao {
    /**
     * Returns the first row; the table holds at most one, so no ORDER BY is needed.
     */
    @Query("SELECT * FROM User LIMIT 1")
    suspend fun getUser(): User

    /**
     * A row with the same uid is replaced rather than rejected, so storing the user again after
     * sign-in cannot fail on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    /**
     * Matches the row by uid; if no row has that uid, nothing is written.
     */
    @Update
    suspend fun update(user: User)

    /**
     * Empties the table; run before storing a newly signed-in user.
     */
    @Query("DELETE FROM User")
    suspend fun clear()
}
