/*
 * Carries out UserDao over the User table. The constructor builds three pieces: an INSERT OR
 * REPLACE adapter, an UPDATE adapter keyed by uid and a reusable DELETE statement. bindUser fills
 * the six columns for both writes. Each write runs through CoroutinesRoom.execute in its own
 * transaction, which commits only if the statement did not throw. getUser reads at most one row
 * and maps it to a User, where access_token, country and profile_picture may be null.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import apps.lwnm.loveworld_appstore.db.entity.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written as Room 2.6 generates it for {@link UserDao}, since no annotation processor runs.
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    /**
     * Used by insert; a User clashing on a key or unique column replaces the stored row.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Used by update; it binds the six columns plus the entity's uid as the seventh argument for
     * the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    /**
     * A single compiled DELETE that clear borrows with acquire and hands back with release after
     * each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public UserDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`uid`,`full_name`,`email`,`access_token`,`country`,`profile_picture`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
                bindUser(statement, entity);
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT fails the statement on a constraint clash. A uid that is not stored
                // matches no row, so nothing changes.
                return "UPDATE OR ABORT `User` SET `uid` = ?,`full_name` = ?,`email` = ?,`access_token` = ?,`country` = ?,`profile_picture` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
                bindUser(statement, entity);
                // The row updated is the one whose uid equals the entity's uid; the SET writes the
                // same uid back.
                statement.bindString(7, entity.getUid());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM User";
            }
        };
    }

    /**
     * Binds columns 1 to 6 in the order both the INSERT and the UPDATE list them. uid, full name
     * and email go straight to bindString. The last three bind SQL NULL when absent, so a User
     * with no token stores NULL in access_token, and loadPopular then finds no token.
     */
    private static void bindUser(final SupportSQLiteStatement statement, final User entity) {
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getFullName());
        statement.bindString(3, entity.getEmail());
        if (entity.getAccessToken() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getAccessToken());
        }
        if (entity.getCountry() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCountry());
        }
        if (entity.getProfile_picture() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getProfile_picture());
        }
    }

    @Override
    public Object insert(final User user, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUser.insert(user);
                    // Reached only if the insert did not throw; endTransaction then commits, or
                    // rolls back when this flag was never set.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final User user, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE for this one User inside the transaction opened just
                    // above.
                    __updateAdapterOfUser.handle(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Borrows the shared compiled DELETE; the outer finally hands it back even if the
                // delete or the transaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // Deletes every row, so the table stays empty until the next insert.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getUser(final Continuation<? super User> $completion) {
        // LIMIT 1 keeps the read to one row. With no ORDER BY, which row comes back when several
        // exist is not fixed.
        final String _sql = "SELECT * FROM User LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a read, run without a transaction; the signal lets a cancelled coroutine
        // cancel the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are found by name first, and getColumnIndexOrThrow throws if
                    // a column is missing.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
                    final User _result;
                    // No row gives null, although the declared return type is not nullable.
                    if (_cursor.moveToFirst()) {
                        // The three nullable columns are checked with isNull before getString, so
                        // a stored NULL comes back as null.
                        _result = new User(_cursor.getString(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfFullName), _cursor.getString(_cursorIndexOfEmail),
                                _cursor.isNull(_cursorIndexOfAccessToken) ? null : _cursor.getString(_cursorIndexOfAccessToken),
                                _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry),
                                _cursor.isNull(_cursorIndexOfProfilePicture) ? null : _cursor.getString(_cursorIndexOfProfilePicture));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are freed whether mapping succeeds or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is plain text.
        return Collections.emptyList();
    }
}
