/*
 * Declares the Room database that exposes AppDao, held as one instance per process. Callers obtain
 * it through Companion.getDatabase, which builds it lazily with double-checked locking on the
 * class object. The volatile INSTANCE makes the built object visible to other threads.
 */
package com.game.launcher.app.app.launcher.database;

import android.content.Context;

import dao.AppDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    public abstract AppDao appDao();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the single Companion held in the static field; the marker parameter only tells
         * this constructor apart from the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (getInstance() == null) {
                synchronized (AppDatabase.class) {
                    // The application context is used so the singleton does not keep an activity
                    // alive.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Opens the database file named "imagetopdf", unless a caller that held the
                    // lock first already has.
                    if (getInstance() == null) {
                        // allowMainThreadQueries lets DAO calls run on the UI thread without
                        // Room's main-thread check throwing.
                        setInstance(Room.databaseBuilder(applicationContext, AppDatabase.class, "imagetopdf").allowMainThreadQueries().build());
                    }
                }
            }
            return getInstance();
        }
    }

    public static final AppDatabase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(AppDatabase appDatabase) {
        INSTANCE = appDatabase;
    }
}
