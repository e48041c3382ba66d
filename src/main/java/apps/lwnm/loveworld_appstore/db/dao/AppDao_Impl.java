/*
 * Carries out AppDao against a RoomDatabase. The constructor builds one insert adapter and one
 * update adapter, and both share bindApp, so the two statements write the twelve columns in the
 * same order. Each write runs through CoroutinesRoom.execute inside its own transaction, which
 * commits only if the statement did not throw. delete builds its SQL on each call with one
 * placeholder per package id. getAll maps each cursor row back into an App and turns the stored
 * status name into an AppStatus again.
 */
package apps.lwnm.loveworld_appstore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.db.entity.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written as Room 2.6 generates it for {@link AppDao}, since no annotation processor runs. The
 * status is stored by its enum name.
 */
public final class AppDao_Impl implements AppDao {
    /**
     * The database every statement is compiled against and every transaction is opened on.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused by insert and insertAll; it binds each App through bindApp.
     */
    private final EntityInsertionAdapter<App> __insertionAdapterOfApp;

    /**
     * Used by update; it binds the same twelve values, then the entity's appId as the thirteenth
     * for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<App> __updateAdapterOfApp;

    public AppDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE deletes a row that clashes on a key or unique column and writes the
                // new one, so inserting an App that is already stored overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `App` (`appId`,`package`,`title`,`category`,`logo`,`size`,`rating`,`url`,`version`,`versionCode`,`status`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final App entity) {
                bindApp(statement, entity);
            }
        };
        this.__updateAdapterOfApp = new EntityDeletionOrUpdateAdapter<App>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT fails the statement on a constraint clash. An App whose appId is not
                // stored matches no row, so nothing changes and no error is raised.
                return "UPDATE OR ABORT `App` SET `appId` = ?,`package` = ?,`title` = ?,`category` = ?,`logo` = ?,`size` = ?,`rating` = ?,`url` = ?,`version` = ?,`versionCode` = ?,`status` = ?,`syncStatus` = ? WHERE `appId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final App entity) {
                bindApp(statement, entity);
                // The WHERE key is the entity's own appId, so the row updated is the one with that
                // id, and the SET writes the same id back.
                statement.bindString(13, entity.getAppId());
            }
        };
    }

    /**
     * Binds columns 1 to 12 in the order both the INSERT and the UPDATE list them. Only logo and
     * size are checked for null and bound as SQL NULL; the other string fields go straight to
     * bindString.
     */
    private static void bindApp(final SupportSQLiteStatement statement, final App entity) {
        statement.bindString(1, entity.getAppId());
        statement.bindString(2, entity.getPackageId());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getCategory());
        if (entity.getLogo() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLogo());
        }
        if (entity.getSize() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getSize());
        }
        statement.bindString(7, entity.getRating());
        statement.bindString(8, entity.getUrl());
        statement.bindString(9, entity.getVersion());
        statement.bindLong(10, entity.getVersionCode());
        // Stores the enum constant's name as text. getAll reads it back with AppStatus.valueOf, so
        // the stored text must match a constant name exactly.
        statement.bindString(11, entity.getCurrentStatus().name());
        // The boolean is stored as an integer, true as 1 and false as 0; getAll treats any nonzero
        // value as true.
        statement.bindLong(12, entity.getSyncStatus() ? 1 : 0);
    }

    @Override
    public Object insert(final App app, final Continuation<? super Unit> $completion) {
        // The true flag marks the work as transactional. The caller suspends until the Callable
        // returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfApp.insert(app);
                    // Reached only if the insert did not throw; endTransaction in the finally then
                    // commits, or rolls back when this flag was never set.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final App[] apps, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All apps of one call share a single transaction, so an exception on any of
                    // them rolls back the ones already written in that call.
                    __insertionAdapterOfApp.insert(apps);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final App app, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE for this one App and binds its values through the
                    // update adapter.
                    __updateAdapterOfApp.handle(app);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final List<String> packageIds, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The IN list is sized per call. For example, three package ids give DELETE FROM
                // App WHERE package IN (?,?,?).
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM App WHERE package IN (");
                final int _inputSize = packageIds.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The statement is compiled on each call because its placeholder count follows the
                // list size.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Arguments bind in list order from index 1. A null id binds SQL NULL, and in SQL
                // a NULL inside IN matches no row, so that entry deletes nothing.
                for (String _item : packageIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The transaction opens after binding, so only executeUpdateDelete runs inside it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<App>> $completion) {
        final String _sql = "SELECT * FROM App";
        // Takes a pooled query object with no arguments; the finally below releases it so the pool
        // can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is handed to CoroutinesRoom.execute, which uses it to cancel the query when
        // the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a read, so no transaction is opened.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<App>>() {
            @Override
            @NonNull
            public List<App> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing, which fails the whole
                    // read instead of returning partial rows.
                    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
                    final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    // Sized to the row count, so an empty table gives an empty list, never null.
                    final List<App> _result = new ArrayList<App>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Arguments follow the column order of bindApp. Only logo and size are
                        // read as nullable, and versionCode comes back as an int.
                        // AppStatus.valueOf throws IllegalArgumentException on text that is not a
                        // constant name, which aborts the whole call.
                        _result.add(new App(_cursor.getString(_cursorIndexOfAppId), _cursor.getString(_cursorIndexOfPackageId),
                                _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfCategory),
                                _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo),
                                _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize),
                                _cursor.getString(_cursorIndexOfRating), _cursor.getString(_cursorIndexOfUrl),
                                _cursor.getString(_cursorIndexOfVersion), _cursor.getInt(_cursorIndexOfVersionCode),
                                AppStatus.valueOf(_cursor.getString(_cursorIndexOfCurrentStatus)),
                                _cursor.getInt(_cursorIndexOfSyncStatus) != 0));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because the enum and the boolean are converted by hand in
        // bindApp and getAll.
        return Collections.emptyList();
    }
}
