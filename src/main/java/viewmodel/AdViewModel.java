/*
 * An AndroidViewModel, so it outlives configuration changes and holds what several screens read.
 * It keeps two in-memory app lists, the home apps as LiveData from the DAO, and the selected app
 * and page index as MutableLiveData that callers can set and observe. The constructor takes the
 * DAO from the database once and fetches homeApps from it there, so every caller observes the same
 * LiveData object. Inserts and deletes go straight to the DAO on the calling thread.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.game.launcher.app.app.launcher.database.AppDatabase;

import dao.AppDao;
import data.AppInfo;
import model.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * State the pages share: the installed apps, the home apps from the database, the selected app
 * and the page on show.
 */
public final class AdViewModel extends AndroidViewModel {
    private final AppDao appDao;
    private final ArrayList<AppItem> allApps = new ArrayList<>();
    private ArrayList<AppItem> availableApps = new ArrayList<>();
    private final LiveData<List<AppItem>> appListLiveData = new MutableLiveData<>();
    private final LiveData<List<AppInfo>> homeApps;
    private final MutableLiveData<AppItem> selectedApp = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentPage = new MutableLiveData<>();

    public AdViewModel(Application application) {
        super(application);
        appDao = AppDatabase.Companion.getDatabase(application).appDao();
        homeApps = appDao.getAll();
    }

    /**
     * allApps is final and returned as is, so callers fill it in place. setAvailableApps instead
     * swaps the reference, so a list fetched earlier through getAvailableApps stays the old one.
     */
    public final ArrayList<AppItem> getAllApps() {
        return allApps;
    }

    public final ArrayList<AppItem> getAvailableApps() {
        return availableApps;
    }

    public final void setAvailableApps(ArrayList<AppItem> availableApps) {
        this.availableApps = availableApps;
    }

    public final LiveData<List<AppItem>> getAppListLiveData() {
        return appListLiveData;
    }

    public final LiveData<List<AppInfo>> getHomeApps() {
        return homeApps;
    }

    public final MutableLiveData<AppItem> getSelectedApp() {
        return selectedApp;
    }

    public final MutableLiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    /**
     * Adds the rows to app_table; the database allows main-thread queries, so this runs at once.
     */
    public final void setSelectedApps(List<AppInfo> apps) {
        appDao.insertAll(apps);
    }

    /**
     * Deletes every row of the package.
     */
    public final void removeApp(String packageName) {
        appDao.deleteByPackage(packageName);
    }
}
