/*
 * Room's concrete AppDatabase for schema version 1, with one table, app_table. createOpenHelper
 * supplies the delegate that creates, drops, opens and validates the schema when SQLite opens the
 * file. onOpen stores the database handle and starts invalidation tracking before registered
 * callbacks run. appDao hands out one lazily created AppDao_Impl per database instance, and
 * clearAllTables empties the table inside a transaction.
 */
package com.game.launcher.app.app.launcher.database;

import dao.AppDao;
import dao.AppDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO; it is volatile so the unlocked read in appDao sees a fully constructed object.
     */
    private volatile AppDao _appDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) gives the schema version; the two hash strings are the identity hash and
        // legacy hash that RoomOpenHelper compares with room_master_table to detect a changed
        // schema.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is assigned automatically; appName, packageName and isAdView are required,
                // and isAdView is stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `isAdView` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash that RoomOpenHelper checks each time the file
                // is opened again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '454936ec33c7f25f449e5c29c7ad3b2e')");
            }

            // Used for destructive migration: drops app_table, then notifies each registered
            // callback in list order.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `app_table`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only when the database file is first created, after createAllTables, and
            // forwards to every registered callback.
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored before internalInitInvalidationTracker and the callbacks
                // run, so they can use it.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers after a migration; the schema shown has no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks that the existing table matches the expected schema.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // Arguments are name, type, notNull and primary key position; id is the only
                // primary key column (position 1) and is nullable, matching its CREATE statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                hashMap.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                hashMap.put("isAdView", new TableInfo.Column("isAdView", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("app_table", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(_db, "app_table");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, the message includes both table descriptions so the difference
                // can be read from the failure.
                return new RoomOpenHelper.ValidationResult(false, "app_table(com.game.launcher.app.app.launcher.database.AppDetailsEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "454936ec33c7f25f449e5c29c7ad3b2e", "357d600b6032c1c12dc34d9ab73599df")).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only app_table is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_table");
    }

    // RoomDatabase declares this abstract; it empties app_table in one transaction.
    @Override
    public void clearAllTables() {
        // Room's main-thread check, which returns without throwing when the database was built
        // with allowMainThreadQueries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception from
            // the DELETE rolls it back.
            super.endTransaction();
        }
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations, so both the spec set and the migration list are empty.
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO class to the type converters it needs, as reported by AppDao_Impl.
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public AppDao appDao() {
        // Lock-free fast path once the DAO exists; the synchronized block checks again, so two
        // threads never create two instances.
        if (this._appDao != null) {
            return this._appDao;
        }
        AppDao dao;
        synchronized (this) {
            if (this._appDao == null) {
                this._appDao = new AppDao_Impl(this);
            }
            dao = this._appDao;
        }
        return dao;
    }
}
