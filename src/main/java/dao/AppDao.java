/*
 * Declares batch insert, an observed read of every row, and delete by package for app_table.
 */
package dao;

import androidx.lifecycle.LiveData;

import data.AppInfo;

import java.util.List;

/**
 * Reads and writes the rows of app_table.
 */
public interface AppDao {
    void insertAll(List<AppInfo> apps);

    LiveData<List<AppInfo>> getAll();

    void deleteByPackage(String packageName);
}
