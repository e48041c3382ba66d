/*
 * Carries out CategoryDao. The constructor builds an INSERT OR REPLACE adapter once, insertAll
 * uses it to write category batches inside one transaction, and getAll reads every row back into
 * Category objects through a pooled query. The four columns are written and read in the same
 * order: unique_id as an integer, then name, description and image as text. Both calls suspend the
 * caller while CoroutinesRoom runs the work, and only the write is marked transactional.
 */
package apps.lwnm.loveworld_appstore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import apps.lwnm.loveworld_appstore.db.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written as Room 2.6 generates it for {@link CategoryDao}, since no annotation processor runs.
 */
public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase __db;

    /**
     * Reused for every insertAll call; it binds columns 1 to 4 for each Category passed in.
     */
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

    public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A category clashing on a key or unique column replaces the stored row, so
                // refreshing the cache with the same ids overwrites instead of failing.
                return "INSERT OR REPLACE INTO `Category` (`unique_id`,`name`,`description`,`image`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final Category entity) {
                // unique_id is bound as a long taken from the int getter. The three text fields
                // are not null-checked and go straight to bindString.
                statement.bindLong(1, entity.getUnique_id());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getDescription());
                statement.bindString(4, entity.getImage());
            }
        };
    }

    @Override
    public Object insertAll(final Category[] categories, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All categories of one call share the transaction. An exception rolls back
                    // the whole batch, and an empty array writes nothing.
                    __insertionAdapterOfCategory.insert(categories);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<Category>> $completion) {
        final String _sql = "SELECT * FROM Category";
        // Pooled query with no arguments, released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
            @Override
            @NonNull
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    // Sized to the row count; an empty table gives an empty list.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // getInt reads unique_id back into the int that the constructor takes, and
                        // the text columns follow in the order they were bound.
                        _result.add(new Category(_cursor.getInt(_cursorIndexOfUniqueId), _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfImage)));
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are freed even if building a Category
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column maps to a plain int or String.
        return Collections.emptyList();
    }
}
