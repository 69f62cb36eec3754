/*
 * Implements AppDao over a Room database with one insertion adapter and one shared delete
 * statement, both built in the constructor. insertAll and deleteByPackage block inside a
 * transaction on the calling thread. getAll returns LiveData whose callable runs the select and
 * maps each cursor row to an AppInfo. Columns are written and read in the same order: id, appName,
 * packageName, isAdView.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds AppInfo rows to app_table statements and reads them back.
 */
public final class AppDao_Impl implements AppDao {
    private final RoomDatabase __db;

    /**
     * Compiles the insert once and binds it again for each AppInfo in a list.
     */
    private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

    /**
     * Acquired and released on every delete, so the compiled statement is reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

    public AppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting row, such as a repeated id, fail the statement;
                // inside insertAll's transaction the whole batch then rolls back.
                return "INSERT OR ABORT INTO `app_table` (`id`,`appName`,`packageName`,`isAdView`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInfo value) {
                // A null id is bound as NULL, so AUTOINCREMENT picks the next one.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPackageName());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                final int _tmp = value.isAdView() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM app_table WHERE packageName = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<AppInfo> apps) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppInfo.insert(apps);
            // Without this mark endTransaction rolls back, so an insert that throws leaves the
            // table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByPackage(final String packageName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
        int _argIndex = 1;
        // A null packageName binds NULL, and since = NULL matches no row in SQL, nothing is
        // deleted.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally after the transaction ends, so the statement returns to the
            // shared slot even when the delete throws.
            __preparedStmtOfDeleteByPackage.release(_stmt);
        }
    }

    @Override
    public LiveData<List<AppInfo>> getAll() {
        final String _sql = "SELECT * FROM app_table";
        // The query has no bind arguments, hence the 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the query again each time app_table changes while the LiveData is observed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"app_table"}, false, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() throws Exception {
                // false asks for no copy of the cursor, and null gives no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfIsAdView = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdView");
                    // Sized to the row count up front, so the list does not need to grow while
                    // rows are added.
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final Integer _tmpId;
                        // A NULL id becomes a null Integer, not 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final boolean _tmpIsAdView;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAdView);
                        // Any nonzero value reads as true, matching the 1 or 0 that bind writes.
                        _tmpIsAdView = _tmp != 0;
                        _item = new AppInfo(_tmpId, _tmpAppName, _tmpPackageName, _tmpIsAdView);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned to Room only when this callable is finalized.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // None of the columns needs a type converter.
        return Collections.emptyList();
    }
}
