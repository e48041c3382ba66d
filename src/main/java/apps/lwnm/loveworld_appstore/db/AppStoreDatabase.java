/*
 * Room database that exposes three data access objects; AppStoreDatabase_Impl supplies each one
 * and creates it on first request.
 */
package apps.lwnm.loveworld_appstore.db;

import androidx.room.RoomDatabase;

import apps.lwnm.loveworld_appstore.db.dao.AppDao;
import apps.lwnm.loveworld_appstore.db.dao.CategoryDao;
import apps.lwnm.loveworld_appstore.db.dao.UserDao;

public abstract class AppStoreDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract AppDao appDao();

    public abstract CategoryDao categoryDao();
}
