/*
 * Round-trips one user row through the Room DAO on an in-memory database: insert, read it back,
 * set its token to null and update, read again, then clear the table and close.
 */
package apps.lwnm.loveworld_appstore.db

import androidx.room.Room
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStoreDatabaseTest {

    @Test
    fun storesOneUserAndClearsItsToken() = runBlocking {
        // In-memory, so nothing persists between tests, and the database has to be closed at the
        // end.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppStoreDatabase::class.java).build()
        val dao = db.userDao()
        dao.insert(User("u1", "Ada Lovelace", "ada@example.com", "Bearer t", "NG", null))
        val user = dao.getUser()
        assertEquals("Ada Lovelace", user.fullName)
        user.accessToken = null
        dao.update(user)
        assertNull(dao.getUser().accessToken)
        dao.clear()
        db.close()
    }
}
