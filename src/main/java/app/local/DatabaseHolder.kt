package app.local

import apps.lwnm.loveworld_appstore.db.dao.AppDao
import apps.lwnm.loveworld_appstore.db.dao.CategoryDao
import apps.lwnm.loveworld_appstore.db.dao.UserDao
import apps.lwnm.loveworld_appstore.db.entity.App
import apps.lwnm.loveworld_appstore.db.entity.User

/**
 * The local side of the repository: the three DAOs of the Room database, and the user and app
 * writes the screens share.
 */
class DatabaseHolder(
    @JvmField val userDao: UserDao,
    @JvmField val appDao: AppDao,
    @JvmField val categoryDao: CategoryDao,
) {
    /**
     * Declared non-null, so the logout and upload flows read fields straight off the result,
     * inside their own try blocks.
     */
    suspend fun getUser(): User = userDao.getUser()

    suspend fun saveUser(user: User) = userDao.insert(user)

    suspend fun updateUser(user: User) = userDao.update(user)

    /**
     * Removing the user rows also removes the stored access token those flows depend on.
     */
    suspend fun clearUsers() = userDao.clear()

    suspend fun getApps(): List<App> = appDao.getAll()

    suspend fun insertApp(app: App) = appDao.insert(app)

    suspend fun updateApp(app: App) = appDao.update(app)
}
