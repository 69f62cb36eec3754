package com.game.launcher.app.app.launcher.database;

import android.content.Context;

import dao.AppDao;

import h6.q_2;

import o0.v_2;
import o0.w_2;

import t6.g_2;
import t6.l_2;
import t6.s_2;

/**
 * One shared database instance, built on the first getDatabase call.
 */
public abstract class AppDatabase extends w_2 {
    private static volatile AppDatabase INSTANCE;
    public static final Companion Companion = new Companion((g_2) null);

    public abstract AppDao appDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        public final AppDatabase getDatabase(Context context) {
            l_2.f(context, "context");
            if (getInstance() == null) {
                synchronized (s_2.b(AppDatabase.class)) {
                    // The application context is used, so the shared instance never keeps an
                    // activity alive.
                    Context applicationContext = context.getApplicationContext();
                    l_2.e(applicationContext, "context.applicationContext");
                    // Opens the database file named "imagetopdf".
                    setInstance((AppDatabase) v_2.a(applicationContext, AppDatabase.class, "imagetopdf").c().d());
                    q_2 unit = q_2.a;
                }
            }
            return getInstance();
        }
    }

    /**
     * Returns null until getDatabase has run.
     */
    public static final AppDatabase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(AppDatabase appDatabase) {
        INSTANCE = appDatabase;
    }
}
