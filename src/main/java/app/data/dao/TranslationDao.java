package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.CursorIndexHelper;

public final class TranslationDao implements TranslationInfoDao {
    public final j.w.i_2 db;

    public final j.w.c<TranslationItem> insertionAdapter;

    public final j.w.b<TranslationItem> updateAdapter;

    public TranslationDao(j.w.i_2 db2) {
        this.db = db2;
        this.insertionAdapter = new j.w.c<TranslationItem>(db) {
            @Override
            public String c() {
                // An id of 0 is bound as NULL through nullif, so a new row with id 0 does not
                // store 0 as its id. OR ABORT makes a constraint conflict fail the statement
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `translation_info` (`id`,`pkgName`,`query`,`from`,`to`,`result`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void a(j.y.a.f_2 stmt, TranslationItem value) {
                // Placeholders are 1-based and follow the column list order. A null field is bound
                // as SQL NULL.
                stmt.a(1, value.id);
                if (value.pkgName == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.pkgName);
                }
                if (value.query == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.query);
                }
                if (value.from == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.from);
                }
                if (value.to == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.to);
                }
                if (value.result == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.result);
                }
            }
        };
        this.updateAdapter = new j.w.b<TranslationItem>(db) {
            @Override
            public String c() {
                // The same id fills both the SET column and the WHERE key, so this statement
                // cannot move a row to a different id.
                return "UPDATE OR ABORT `translation_info` SET `id` = ?,`pkgName` = ?,`query` = ?,`from` = ?,`to` = ?,`result` = ? WHERE `id` = ?";
            }

            @Override
            public void a(j.y.a.f_2 stmt, TranslationItem value) {
                stmt.a(1, value.id);
                if (value.pkgName == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.pkgName);
                }
                if (value.query == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.query);
                }
                if (value.from == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.from);
                }
                if (value.to == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.to);
                }
                if (value.result == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.result);
                }
                // Placeholder 7 is the WHERE key and must match placeholder 1. If no row has this
                // id, nothing changes.
                stmt.a(7, value.id);
            }

        };
    }

    @Override
    public LiveData<List<TranslationItem>> getTranslations(String pkg) {
        // A null pkg binds NULL. In SQL, `pkgName = NULL` is never true, so a null pkg yields an
        // empty list, not the rows with no package.
        final j.w.k_2 _statement = j.w.k_2.a("SELECT * FROM translation_info WHERE pkgName = ?", 1);
        if (pkg == null) {
            _statement.a(1);
        } else {
            _statement.a(1, pkg);
        }
        return this.db.g().a(new String[]{"translation_info"}, false, new Callable<List<TranslationItem>>() {

            @Override
            public List<TranslationItem> call() {
                // Column positions are looked up once before the loop, not on every row.
                final Cursor _cursor = j.w.r.b.a(TranslationDao.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorIndexHelper.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPkgName = CursorIndexHelper.getColumnIndex(_cursor, "pkgName");
                    final int _cursorIndexOfQuery = CursorIndexHelper.getColumnIndex(_cursor, "query");
                    final int _cursorIndexOfFrom = CursorIndexHelper.getColumnIndex(_cursor, "from");
                    final int _cursorIndexOfTo = CursorIndexHelper.getColumnIndex(_cursor, "to");
                    final int _cursorIndexOfResult = CursorIndexHelper.getColumnIndex(_cursor, "result");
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
                    // The cursor is closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound statement is released only when this callable is collected, because
                // the query may run again after the first result.
                _statement.b();
            }
        });
    }

    @Override
    public Cursor getCachedResult(String query, String pkg, String from, String to) {
        // The columns query, from and to are quoted because they collide with SQL keywords. Any
        // null argument matches no row, so the returned cursor is then empty.
        final j.w.k_2 _statement = j.w.k_2.a("SELECT result FROM translation_info WHERE `query` = ? AND pkgName = ? AND `from` = ? AND `to` = ?", 4);
        if (query == null) {
            _statement.a(1);
        } else {
            _statement.a(1, query);
        }
        if (pkg == null) {
            _statement.a(2);
        } else {
            _statement.a(2, pkg);
        }
        if (from == null) {
            _statement.a(3);
        } else {
            _statement.a(3, from);
        }
        if (to == null) {
            _statement.a(4);
        } else {
            _statement.a(4, to);
        }
        return this.db.a(_statement);
    }
}
