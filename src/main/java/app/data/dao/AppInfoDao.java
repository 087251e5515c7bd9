/*
 * Gives Room access to the app_infos table. Each write runs in its own transaction, which commits
 * only when the statement finishes without throwing. The two reads return LiveData lists that
 * query again whenever app_infos is invalidated. Removal is a mark, not a delete: markDeleted sets
 * isDelete and both reads skip marked rows. AppInfo's isIgnore flag is written to and read from
 * the isSelect column, which is the column the hooked query filters on.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.local.dao.AppInfoDaoBase;

public final class AppInfoDao implements AppInfoDaoBase {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<AppInfo> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<AppInfo> updateAdapter;

    public final SharedSQLiteStatement markDeletedStatement;

    public AppInfoDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<AppInfo>(db) {
            @Override
            public String createQuery() {
                // A reinstalled app replaces its old row, which clears its deleted mark.
                return "INSERT OR REPLACE INTO `app_infos` (`pkgName`,`name`,`iconPath`,`isSystemApp`,`isSelect`,`isDelete`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInfo value) {
                bindAll(stmt, value);
            }
        };
        // Matches on the pkgName bound at slot 7, the same value written into slot 1, so an update
        // never moves a row to another key. A package with no row changes nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppInfo>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `app_infos` SET `pkgName` = ?,`name` = ?,`iconPath` = ?,`isSystemApp` = ?,`isSelect` = ?,`isDelete` = ? WHERE `pkgName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInfo value) {
                bindAll(stmt, value);
                stmt.bindString(7, value.pkgName);
            }
        };
        this.markDeletedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_infos SET isDelete = 1 WHERE pkgName = ?";
            }
        };
    }

    /**
     * Binds slots 1 to 6 in the column order that both write queries list, with booleans as 1 or
     * 0. For example, isIgnore true becomes isSelect = 1.
     */
    static void bindAll(SupportSQLiteStatement stmt, AppInfo value) {
        stmt.bindString(1, value.pkgName);
        stmt.bindString(2, value.name);
        stmt.bindString(3, value.iconPath);
        stmt.bindLong(4, value.isSystemApp ? 1 : 0);
        stmt.bindLong(5, value.isIgnore ? 1 : 0);
        stmt.bindLong(6, value.isDelete ? 1 : 0);
    }

    @Override
    public void insertAll(AppInfo... appInfos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows go in one transaction, so an insert that throws leaves none of the batch
            // stored.
            insertionAdapter.insert(appInfos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(AppInfo appInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handle(appInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void markDeleted(String pkgName) {
        db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and released in finally, so it goes
        // back even when the update fails. An unknown package updates no rows.
        final SupportSQLiteStatement stmt = markDeletedStatement.acquire();
        stmt.bindString(1, pkgName);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            markDeletedStatement.release(stmt);
        }
    }

    @Override
    public LiveData<List<AppInfo>> getAppInfos() {
        return query("SELECT * FROM app_infos WHERE isDelete = 0");
    }

    @Override
    public LiveData<List<AppInfo>> getHookedAppInfos() {
        return query("SELECT * FROM app_infos WHERE isSelect = 1 AND isDelete = 0");
    }

    private LiveData<List<AppInfo>> query(String sql) {
        // No arguments are bound because neither query has placeholders. The statement is released
        // when the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"app_infos"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                final Cursor _cursor = DBUtil.query(AppInfoDao.this.db, _statement, false, null);
                try {
                    // Columns are looked up by name because the query selects all of them.
                    final int _pkgName = CursorUtil.getColumnIndex(_cursor, "pkgName");
                    final int _name = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _iconPath = CursorUtil.getColumnIndex(_cursor, "iconPath");
                    final int _isSystemApp = CursorUtil.getColumnIndex(_cursor, "isSystemApp");
                    final int _isSelect = CursorUtil.getColumnIndex(_cursor, "isSelect");
                    final int _isDelete = CursorUtil.getColumnIndex(_cursor, "isDelete");
                    final List<AppInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The stored isSelect value is read back into AppInfo's isIgnore
                        // parameter, so a row with isSelect 1 yields isIgnore true.
                        _result.add(new AppInfo(_cursor.getString(_pkgName), _cursor.getString(_name),
                                _cursor.getString(_iconPath), _cursor.getInt(_isSystemApp) != 0,
                                _cursor.getInt(_isSelect) != 0, _cursor.getInt(_isDelete) != 0));
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a failed read does not leave the cursor open.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
