package com.game.launcher.app.app.launcher.database;

import dao.AppDao;
import dao.AppDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.q_2;
import o0.w_2;
import o0.y_2;

import s0.g_2;
import s0.h_2;

/**
 * Builds the open helper for app_table and checks the stored schema against the expected one.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile AppDao _appDao;

    @Override
    protected h_2 h(o0.h_2 configuration) {
        // The first hash string passed at the end of this call must equal the one inserted into
        // room_master_table below.
        return configuration.c.a(h_2.b_2.a(configuration.a).c(configuration.b).b(new y_2(configuration, new y_2.b_2(1) {
            public void a(g_2 _db) {
                _db.o("CREATE TABLE IF NOT EXISTS `app_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `isAdView` INTEGER NOT NULL)");
                _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash; a schema change needs this literal and
                // the one passed below changed together.
                _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '454936ec33c7f25f449e5c29c7ad3b2e')");
            }

            public void b(g_2 _db) {
                // Drops app_table before the registered callbacks run.
                _db.o("DROP TABLE IF EXISTS `app_table`");
                if (AppDatabase_Impl.this.h_4 != null) {
                    int _size = AppDatabase_Impl.this.h_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((w_2.b_2) AppDatabase_Impl.this.h_4.get(_i)).b(_db);
                    }
                }
            }

            public void c(g_2 _db) {
                if (AppDatabase_Impl.this.h_4 != null) {
                    int _size = AppDatabase_Impl.this.h_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((w_2.b_2) AppDatabase_Impl.this.h_4.get(_i)).a(_db);
                    }
                }
            }

            public void d(g_2 _db) {
                // The open database is stored before w and the callbacks run, so they can use it.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.w(_db);
                if (AppDatabase_Impl.this.h_4 != null) {
                    int _size = AppDatabase_Impl.this.h_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((w_2.b_2) AppDatabase_Impl.this.h_4.get(_i)).c(_db);
                    }
                }
            }

            public void e(g_2 _db) {
            }

            public void f(g_2 _db) {
                q0.b_2.a(_db);
            }

            // Checks that the existing table matches the expected schema.
            public y_2.c_2 g(g_2 _db) {
                // Flags mirror the CREATE statement: only id lacks NOT NULL, and only id has a
                // nonzero key position.
                HashMap<String, q0.e_2.a_2> hashMap = new HashMap<>(4);
                hashMap.put("id", new q0.e_2.a_2("id", "INTEGER", false, 1, (String) null, 1));
                hashMap.put("appName", new q0.e_2.a_2("appName", "TEXT", true, 0, (String) null, 1));
                hashMap.put("packageName", new q0.e_2.a_2("packageName", "TEXT", true, 0, (String) null, 1));
                hashMap.put("isAdView", new q0.e_2.a_2("isAdView", "INTEGER", true, 0, (String) null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                q0.e_2 expected = new q0.e_2("app_table", hashMap, hashSet, hashSet2);
                q0.e_2 found = q0.e_2.a(_db, "app_table");
                if (expected.equals(found)) {
                    return new y_2.c_2(true, (String) null);
                }
                // The mismatch message carries both the expected and the found schema.
                return new y_2.c_2(false, "app_table(com.game.launcher.app.app.launcher.database.AppDetailsEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "454936ec33c7f25f449e5c29c7ad3b2e", "357d600b6032c1c12dc34d9ab73599df")).a());
    }

    @Override
    protected q_2 g() {
        // Tracks app_table with both maps empty.
        return new q_2((w_2) this, new HashMap(0), new HashMap(0), "app_table");
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    protected Map q() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // Returns an empty list whatever specs are passed.
        return Arrays.asList(new p0.a_2[0]);
    }

    @Override
    public AppDao appDao() {
        // The volatile field and second null check under the lock give each database exactly one
        // DAO.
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
