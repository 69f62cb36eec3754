/*
 * Tests AppDatabase.Companion.getDatabase against the SQLite file named imagetopdf in Robolectric.
 * The tests cover the table it creates, the error raised when an existing app_table has a
 * different shape, and whether a caller blocked at the creation lock receives the instance built
 * while it waited.
 */
package com.game.launcher.app.app.launcher.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getDatabaseCreatesAppTableInImagetopdf() {
        AppDatabase db = AppDatabase.Companion.getDatabase(context);
        // sqlite_master holds each table's CREATE statement, so the isAdView column definition can
        // be checked as text.
        Cursor cursor = db.query("SELECT sql FROM sqlite_master WHERE name = ?", new Object[] {"app_table"});
        assertTrue(cursor.moveToFirst());
        assertTrue(cursor.getString(0).contains("`isAdView` INTEGER NOT NULL"));
        cursor.close();
        assertTrue(context.getDatabasePath("imagetopdf").exists());
        db.close();
    }

    @Test
    public void appTableOfAnotherShapeIsReportedWithBothSchemas() {
        // A plain database with a one-column app_table is created first under the same file name,
        // so getDatabase opens an existing file whose schema does not match.
        SQLiteDatabase old = context.openOrCreateDatabase("imagetopdf", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE app_table (id INTEGER)");
        old.close();
        AppDatabase db = AppDatabase.Companion.getDatabase(context);
        // getDatabase itself does not throw. The schema check runs on first access to the writable
        // database, and its message quotes both the expected and the found table.
        String message = assertThrows(IllegalStateException.class, () -> db.getOpenHelper().getWritableDatabase()).getMessage();
        assertTrue(message, message.contains("Expected:\nTableInfo{name='app_table', columns={"));
        assertTrue(message, message.contains("Found:\nTableInfo{name='app_table', columns={id=Column{name='id'"));
        db.close();
    }

    @Test
    public void aCallerWaitsAtTheLockAndGetsTheDatabaseBuiltMeanwhile() throws Exception {
        AppDatabase[] got = new AppDatabase[1];
        Thread caller = new Thread(() -> got[0] = AppDatabase.Companion.getDatabase(context));
        AppDatabase db;
        // While this thread holds the AppDatabase class monitor, the caller can reach BLOCKED only
        // by waiting on that lock inside getDatabase. The loop gives it up to 5 s, 500 steps of 10
        // ms.
        synchronized (AppDatabase.class) {
            caller.start();
            for (int i = 0; i < 500 && caller.getState() != Thread.State.BLOCKED && caller.isAlive(); i++) {
                Thread.sleep(10);
            }
            assertEquals(Thread.State.BLOCKED, caller.getState());
            // Built under the lock by this thread. Once the lock is released, the caller must
            // return this same instance rather than build a second one.
            db = AppDatabase.Companion.getDatabase(context);
        }
        caller.join();
        assertSame(db, got[0]);
        db.close();
    }
}
