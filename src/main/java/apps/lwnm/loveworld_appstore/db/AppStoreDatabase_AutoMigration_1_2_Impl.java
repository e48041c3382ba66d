/*
 * Moves the schema from version 1 to version 2 by rebuilding the User table with an added nullable
 * profile_picture column: it creates a new table, copies the old rows, drops the old table and
 * renames the new one.
 */
package apps.lwnm.loveworld_appstore.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppStoreDatabase_AutoMigration_1_2_Impl extends Migration {
    public AppStoreDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_User` (`uid` TEXT NOT NULL, `full_name` TEXT NOT NULL, `email` TEXT NOT NULL, `access_token` TEXT, `country` TEXT, `profile_picture` TEXT, PRIMARY KEY(`uid`))");
        // profile_picture is not in the copy list, so every migrated row gets NULL there.
        db.execSQL("INSERT INTO `_new_User` (`uid`,`full_name`,`email`,`access_token`,`country`) SELECT `uid`,`full_name`,`email`,`access_token`,`country` FROM `User`");
        db.execSQL("DROP TABLE `User`");
        db.execSQL("ALTER TABLE `_new_User` RENAME TO `User`");
    }
}
