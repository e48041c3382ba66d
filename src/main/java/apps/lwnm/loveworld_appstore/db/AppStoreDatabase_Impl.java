package apps.lwnm.loveworld_appstore.db;

import A0.i_2;

import N0.b_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.t_2;

import apps.lwnm.loveworld_appstore.db.dao.AppDao;
import apps.lwnm.loveworld_appstore.db.dao.AppDao_Impl;
import apps.lwnm.loveworld_appstore.db.dao.CategoryDao;
import apps.lwnm.loveworld_appstore.db.dao.CategoryDao_Impl;
import apps.lwnm.loveworld_appstore.db.dao.UserDao;
import apps.lwnm.loveworld_appstore.db.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x0.e_2;

import z0.a_2;
import z0.d_2;

public final class AppStoreDatabase_Impl extends AppStoreDatabase {
    private volatile UserDao _userDao;
    private volatile AppDao _appDao;
    private volatile CategoryDao _categoryDao;

    @Override
    public d_2 createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final a_2 db) {
                // These statements must stay in step with onValidateSchema and the identity hash
                // below, or opening an existing database fails validation.
                db.j("CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, `full_name` TEXT NOT NULL, `email` TEXT NOT NULL, `access_token` TEXT, `country` TEXT, `profile_picture` TEXT, PRIMARY KEY(`uid`))");
                db.j("CREATE TABLE IF NOT EXISTS `App` (`appId` TEXT NOT NULL, `package` TEXT NOT NULL, `title` TEXT NOT NULL, `category` TEXT NOT NULL, `logo` TEXT, `size` TEXT, `rating` TEXT NOT NULL, `url` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `status` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
                db.j("CREATE TABLE IF NOT EXISTS `Category` (`unique_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`unique_id`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this row to spot schema drift; the hash must equal the first hash
                // passed to RoomOpenHelper.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '926a763a1531da30749bced5d603efa3')");
            }

            @Override
            public void dropAllTables(final a_2 db) {
                db.j("DROP TABLE IF EXISTS `User`");
                db.j("DROP TABLE IF EXISTS `App`");
                db.j("DROP TABLE IF EXISTS `Category`");
                final List<? extends b_2> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (b_2 _callback : _callbacks) {
                        // Callbacks are only null-checked here; none of their methods are called.
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(final a_2 db) {
                final List<? extends b_2> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (b_2 _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void onOpen(final a_2 db) {
                // mDatabase must be set before the invalidation tracker starts, since the tracker
                // works against it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends b_2> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (b_2 _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final a_2 db) {
                android.support.v4.media.session.a_2.k(db);
            }

            @Override
            public void onPostMigrate(final a_2 db) {
            }

            @Override
            public t_2 onValidateSchema(final a_2 db) {
                // Expected columns: the boolean marks NOT NULL and the int gives the primary key
                // position, with 1 for the key and 0 for the rest.
                final HashMap<String, x0.a_2> _columnsUser = new HashMap<String, x0.a_2>(6);
                _columnsUser.put("uid", new x0.a_2("uid", "TEXT", true, 1, null, 1));
                _columnsUser.put("full_name", new x0.a_2("full_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new x0.a_2("email", "TEXT", true, 0, null, 1));
                _columnsUser.put("access_token", new x0.a_2("access_token", "TEXT", false, 0, null, 1));
                _columnsUser.put("country", new x0.a_2("country", "TEXT", false, 0, null, 1));
                _columnsUser.put("profile_picture", new x0.a_2("profile_picture", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet _indicesUser = new HashSet(0);
                final e_2 _infoUser = new e_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final e_2 _existingUser = e_2.a(db, "User");
                // A mismatch returns an invalid result holding both descriptions, and the open
                // fails instead of working on a wrong schema.
                if (!_infoUser.equals(_existingUser)) {
                    return new t_2("User(apps.lwnm.loveworld_appstore.db.entity.User).\n Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser, false);
                }
                final HashMap<String, x0.a_2> _columnsApp = new HashMap<String, x0.a_2>(12);
                _columnsApp.put("appId", new x0.a_2("appId", "TEXT", true, 1, null, 1));
                _columnsApp.put("package", new x0.a_2("package", "TEXT", true, 0, null, 1));
                _columnsApp.put("title", new x0.a_2("title", "TEXT", true, 0, null, 1));
                _columnsApp.put("category", new x0.a_2("category", "TEXT", true, 0, null, 1));
                _columnsApp.put("logo", new x0.a_2("logo", "TEXT", false, 0, null, 1));
                _columnsApp.put("size", new x0.a_2("size", "TEXT", false, 0, null, 1));
                _columnsApp.put("rating", new x0.a_2("rating", "TEXT", true, 0, null, 1));
                _columnsApp.put("url", new x0.a_2("url", "TEXT", true, 0, null, 1));
                _columnsApp.put("version", new x0.a_2("version", "TEXT", true, 0, null, 1));
                _columnsApp.put("versionCode", new x0.a_2("versionCode", "INTEGER", true, 0, null, 1));
                _columnsApp.put("status", new x0.a_2("status", "TEXT", true, 0, null, 1));
                _columnsApp.put("syncStatus", new x0.a_2("syncStatus", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysApp = new HashSet(0);
                final HashSet _indicesApp = new HashSet(0);
                final e_2 _infoApp = new e_2("App", _columnsApp, _foreignKeysApp, _indicesApp);
                final e_2 _existingApp = e_2.a(db, "App");
                if (!_infoApp.equals(_existingApp)) {
                    return new t_2("App(apps.lwnm.loveworld_appstore.db.entity.App).\n Expected:\n" + _infoApp + "\n"
                            + " Found:\n" + _existingApp, false);
                }
                final HashMap<String, x0.a_2> _columnsCategory = new HashMap<String, x0.a_2>(4);
                _columnsCategory.put("unique_id", new x0.a_2("unique_id", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("name", new x0.a_2("name", "TEXT", true, 0, null, 1));
                _columnsCategory.put("description", new x0.a_2("description", "TEXT", true, 0, null, 1));
                _columnsCategory.put("image", new x0.a_2("image", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysCategory = new HashSet(0);
                final HashSet _indicesCategory = new HashSet(0);
                final e_2 _infoCategory = new e_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final e_2 _existingCategory = e_2.a(db, "Category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new t_2("Category(apps.lwnm.loveworld_appstore.db.entity.Category).\n Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory, false);
                }
                // Only reached after all three tables match.
                return new t_2(null, true);
            }
        }, "926a763a1531da30749bced5d603efa3", "88742cd00b91e000fe3803ce0796afef");
        final z0.b_2 _sqliteConfig = new z0.b_2(config.context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.e(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are told about changes to these three tables only; there are no views or
        // shadow tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","App","Category");
    }

    @Override
    public void clearAllTables() {
        // Deleting everything blocks, so calling this on the main thread is refused.
        super.assertNotMainThread();
        final a_2 _db = ((i_2) super.getOpenHelper()).a();
        try {
            // The three deletes run in one transaction, so either all tables are emptied or none
            // are.
            super.beginTransaction();
            _db.j("DELETE FROM `User`");
            _db.j("DELETE FROM `App`");
            _db.j("DELETE FROM `Category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint and vacuum happen even when a delete fails.
            _db.P("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while _db.v() reports one
            // open.
            if (!_db.v()) {
                _db.j("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<w0.a_2> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecs) {
        final List<w0.a_2> _autoMigrations = new ArrayList<w0.a_2>();
        // Only the 1 to 2 migration exists; a later schema version needs its own migration added
        // here, or Room cannot upgrade.
        _autoMigrations.add(new AppStoreDatabase_AutoMigration_1_2_Impl());
        return _autoMigrations;
    }

    @Override
    public UserDao userDao() {
        // Double-checked lazy creation: volatile makes the unlocked read see a fully built DAO,
        // and the lock stops two threads from each building one.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public AppDao appDao() {
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
                if(_appDao == null) {
                    _appDao = new AppDao_Impl(this);
                }
                return _appDao;
            }
        }
    }

    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }
}
