/*
 * Stores home apps under Robolectric and reads them back. One test writes picked apps through
 * AdViewModel and reads its LiveData. The other inserts through the DAO, closes the database,
 * clears the held instance and reads from a new one. Both read through rows, which waits for the
 * LiveData to reach the expected size.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.game.launcher.app.app.launcher.database.AppDatabase;

import data.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewmodel.AdViewModel;

@RunWith(RobolectricTestRunner.class)
public class HomeAppsDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Observes the LiveData until it holds `size` rows; returns them as name/package.
    private static List<String> rows(LiveData<List<AppInfo>> data, int size) throws InterruptedException {
        // An empty observer keeps the LiveData active while the loop below reads getValue. It is
        // never removed.
        data.observeForever(list -> { });
        // Polls at most 500 times at 10 ms, about five seconds, idling the main looper on each
        // turn so posted values arrive. It stops early once the size matches. If the value is
        // still null afterwards, the loop below throws NullPointerException.
        for (int i = 0; i < 500 && (data.getValue() == null || data.getValue().size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<>();
        for (AppInfo info : data.getValue()) {
            rows.add(info.getName() + "/" + info.getPackageName());
        }
        return rows;
    }

    @Test
    public void savesPickedAppsAndRemovesEveryRowOfAPackage() throws Exception {
        AdViewModel viewModel = new AdViewModel(app);
        // The duplicate Chess entry becomes its own row, so three rows come back in insertion
        // order.
        viewModel.setSelectedApps(Arrays.asList(new AppInfo(null, "Chess", "com.chess", false),
                new AppInfo(null, "Go", "com.go", false), new AppInfo(null, "Chess", "com.chess", false)));
        assertEquals(Arrays.asList("Chess/com.chess", "Go/com.go", "Chess/com.chess"), rows(viewModel.getHomeApps(), 3));

        // Removal goes by package, so both Chess rows go and only Go remains.
        viewModel.removeApp("com.chess");
        assertEquals(Arrays.asList("Go/com.go"), rows(viewModel.getHomeApps(), 1));
    }

    @Test
    public void reopenedDatabaseKeepsTheRows() throws Exception {
        AppDatabase first = AppDatabase.Companion.getDatabase(app);
        first.appDao().insertAll(Arrays.asList(new AppInfo(null, "Go", "com.go", false)));
        first.close();
        // Clearing the held instance makes the next getDatabase give a new database rather than
        // the closed one, so the row must have been kept by the database itself.
        AppDatabase.setInstance(null);

        AppDatabase reopened = AppDatabase.Companion.getDatabase(app);
        assertEquals(Arrays.asList("Go/com.go"), rows(reopened.appDao().getAll(), 1));
    }
}
