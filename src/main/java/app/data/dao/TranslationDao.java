/*
 * Keeps cached translation rows in the `translation_info` table of a Room database and reads them
 * back. The constructor builds one insert adapter and one update adapter on the shared
 * `RoomDatabase`, and `insert` and `update` each run a single adapter call inside its own
 * transaction. `getTranslations` returns `LiveData` that reruns its query whenever
 * `translation_info` changes, while `getCachedResult` does one exact four-key lookup and hands
 * back an open cursor. Every text field or argument that is null is bound as SQL NULL.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.local.dao.TranslationDaoBase;

public final class TranslationDao implements TranslationDaoBase {
    public final RoomDatabase db;

    /**
     * Holds one compiled insert statement that is rebound for each `insert` call, so the
     * placeholder order in `bind` must match the column list in `createQuery`.
     */
    public final EntityInsertionAdapter<TranslationItem> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<TranslationItem> updateAdapter;

    public TranslationDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<TranslationItem>(db) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` writes an id of 0 as NULL instead of 0. `OR ABORT` makes a
                // constraint conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `translation_info` (`id`,`pkgName`,`query`,`from`,`to`,`result`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslationItem value) {
                // Placeholders 1 to 6 follow the column order `id`, `pkgName`, `query`, `from`,
                // `to`, `result` in the insert text.
                stmt.bindLong(1, value.id);
                if (value.pkgName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pkgName);
                }
                if (value.query == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.query);
                }
                if (value.from == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.from);
                }
                if (value.to == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.to);
                }
                if (value.result == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.result);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TranslationItem>(db) {
            @Override
            public String createQuery() {
                // Rows are matched only by `id`, and `id` is also set to that same value, so the
                // key never changes. An item whose id has no row updates nothing.
                return "UPDATE OR ABORT `translation_info` SET `id` = ?,`pkgName` = ?,`query` = ?,`from` = ?,`to` = ?,`result` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslationItem value) {
                stmt.bindLong(1, value.id);
                if (value.pkgName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pkgName);
                }
                if (value.query == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.query);
                }
                if (value.from == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.from);
                }
                if (value.to == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.to);
                }
                if (value.result == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.result);
                }
                // Placeholder 7 is the `WHERE id = ?` value, so the id is bound twice: once as the
                // new value and once as the match key.
                stmt.bindLong(7, value.id);
            }

        };
    }

    @Override
    public LiveData<List<TranslationItem>> getTranslations(String pkg) {
        // When `pkg` is null, `pkgName = NULL` is never true in SQL, so the list is always empty
        // rather than holding rows with a null package.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translation_info WHERE pkgName = ?", 1);
        if (pkg == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pkg);
        }
        // The callable runs again each time the invalidation tracker reports a write to
        // `translation_info`. The `false` argument means the query is not wrapped in a
        // transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"translation_info"}, false, new Callable<List<TranslationItem>>() {

            @Override
            public List<TranslationItem> call() {
                final Cursor _cursor = DBUtil.query(TranslationDao.this.db, _statement, false, null);
                try {
                    // Column positions are looked up once per run, before the row loop, not once
                    // per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPkgName = CursorUtil.getColumnIndex(_cursor, "pkgName");
                    final int _cursorIndexOfQuery = CursorUtil.getColumnIndex(_cursor, "query");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "from");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndex(_cursor, "to");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndex(_cursor, "result");
                    // The list is pre-sized from the cursor's row count; an empty table yields an
                    // empty list, not null.
                    final List<TranslationItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TranslationItem _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPkgName;
                        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
                        final String _tmpQuery;
                        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                        final String _tmpFrom;
                        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        final String _tmpTo;
                        _tmpTo = _cursor.getString(_cursorIndexOfTo);
                        final String _tmpResult;
                        _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        _item = new TranslationItem(_tmpId, _tmpPkgName, _tmpQuery, _tmpFrom, _tmpTo, _tmpResult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. `_statement` stays bound so later
                    // invalidations can rerun the same query.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement goes back to Room only when this callable is finalized, not
                // after each run.
                _statement.release();
            }
        });
    }

    @Override
    public Cursor getCachedResult(String query, String pkg, String from, String to) {
        // Only the `result` column is selected. If any of the four arguments is null it is bound
        // as NULL, which no row can equal, so the cursor comes back empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT result FROM translation_info WHERE `query` = ? AND pkgName = ? AND `from` = ? AND `to` = ?", 4);
        if (query == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, query);
        }
        if (pkg == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, pkg);
        }
        if (from == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, from);
        }
        if (to == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, to);
        }
        // The cursor is returned open, and the caller must close it.
        return this.db.query(_statement);
    }

    @Override
    public void update(TranslationItem item) {
        // Blocking transaction calls are refused when the caller is already inside a suspending
        // Room transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The number of rows changed is ignored, so a missing id is not reported to the
            // caller.
            updateAdapter.handle(item);
            db.setTransactionSuccessful();
        } finally {
            // The update is committed only if `setTransactionSuccessful` was reached. An exception
            // from `handle` rolls it back.
            db.endTransaction();
        }
    }

    @Override
    public long insert(TranslationItem item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite rowid of the new row. An `OR ABORT` conflict throws here, which
            // skips the success mark and rolls back.
            long id = insertionAdapter.insertAndReturnId(item);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }
}
