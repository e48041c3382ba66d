/*
 * Implements the Room database over the User, App and Category tables at schema version 2.
 * createOpenHelper wraps a delegate that Room calls to create the tables on a fresh install, to
 * validate the live schema against the expected columns after migrations, and to record the open
 * database. Upgrades from version 1 go through the single auto-migration that getAutoMigrations
 * returns. Each of the three DAOs is created once on first request behind a volatile field with
 * double-checked locking. clearAllTables empties all three tables in one transaction, then
 * checkpoints the write-ahead log and compacts the file.
 */
package apps.lwnm.loveworld_appstore.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppStoreDatabase_Impl extends AppStoreDatabase {
    /**
     * volatile ensures that a DAO assigned inside the lock is seen fully constructed by threads
     * that take the unlocked fast path.
     */
    private volatile UserDao _userDao;
    private volatile AppDao _appDao;
    private volatile CategoryDao _categoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed here, 2, is the one Room targets; the two hash strings passed below
        // are compared with the hash stored in the file to detect a schema that does not match.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // This User definition matches the one the 1-to-2 migration builds, so fresh and
                // upgraded databases end up with the same shape.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, `full_name` TEXT NOT NULL, `email` TEXT NOT NULL, `access_token` TEXT, `country` TEXT, `profile_picture` TEXT, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`appId` TEXT NOT NULL, `package` TEXT NOT NULL, `title` TEXT NOT NULL, `category` TEXT NOT NULL, `logo` TEXT, `size` TEXT, `rating` TEXT NOT NULL, `url` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `status` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`unique_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`unique_id`))");
                // The hash written here must equal the identity hash given to RoomOpenHelper;
                // otherwise Room treats the file as a different schema when it opens it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '926a763a1531da30749bced5d603efa3')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // No table declares foreign keys, so the drop order does not matter.
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `App`");
                db.execSQL("DROP TABLE IF EXISTS `Category`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is set up before user
                // callbacks run, so queries made in those callbacks are tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Runs before any migration step touches the file.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds. It returns a failure at the first mismatch, with both
            // descriptions, and reports success only when all three tables match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
                // The fourth argument is the column's position in the primary key: 1 makes uid the
                // sole key column, and 0 marks a column that is not part of the key.
                _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                _columnsUser.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                // notNull is false here, so an existing table where access_token is NOT NULL fails
                // validation.
                _columnsUser.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, 1));
                _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsUser.put("profile_picture", new TableInfo.Column("profile_picture", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet _indicesUser = new HashSet(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "User");
                // Tables are checked in the order User, App, Category, so a broken User table
                // hides any problems in the later two.
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(apps.lwnm.loveworld_appstore.db.entity.User).\n Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(12);
                _columnsApp.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, 1));
                _columnsApp.put("package", new TableInfo.Column("package", "TEXT", true, 0, null, 1));
                _columnsApp.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsApp.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsApp.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsApp.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
                _columnsApp.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, 1));
                _columnsApp.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsApp.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                _columnsApp.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                _columnsApp.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsApp.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysApp = new HashSet(0);
                final HashSet _indicesApp = new HashSet(0);
                final TableInfo _infoApp = new TableInfo("App", _columnsApp, _foreignKeysApp, _indicesApp);
                final TableInfo _existingApp = TableInfo.read(db, "App");
                if (!_infoApp.equals(_existingApp)) {
                    return new RoomOpenHelper.ValidationResult(false, "App(apps.lwnm.loveworld_appstore.db.entity.App).\n Expected:\n" + _infoApp + "\n"
                            + " Found:\n" + _existingApp);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsCategory.put("unique_id", new TableInfo.Column("unique_id", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysCategory = new HashSet(0);
                final HashSet _indicesCategory = new HashSet(0);
                final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(db, "Category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(apps.lwnm.loveworld_appstore.db.entity.Category).\n Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "926a763a1531da30749bced5d603efa3", "88742cd00b91e000fe3803ce0796afef");
        // The factory from the configuration picks the helper implementation; this code fixes only
        // the file name and the callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views; the tracker watches
        // just the three named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","App","Category");
    }

    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure in any of them leaves all the
            // tables untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `App`");
            _db.execSQL("DELETE FROM `Category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while _db.inTransaction() reports one
            // open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes its implementation reports, one
        // entry per DAO.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty because the only auto-migration needs no spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        // The 1-to-2 migration is the only one, so a version-1 file is upgraded through it.
        _autoMigrations.add(new AppStoreDatabase_AutoMigration_1_2_Impl());
        return _autoMigrations;
    }

    @Override
    public UserDao userDao() {
        // The fast path returns without locking; the second null check inside the lock makes sure
        // two racing threads still create only one instance.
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
        // Same double-checked creation as userDao, guarded by _appDao.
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
        // Same double-checked creation as userDao, guarded by _categoryDao.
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
