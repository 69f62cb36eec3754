/*
 * Robolectric's application for MyApp. Before it hands over to MyApp.onCreate, it resets static
 * state that earlier tests left behind and attaches the manifest's content providers, as a fresh
 * process would. The resets come first because the startup provider attached below runs
 * AppInitializer and ProcessLifecycleOwner again, and these must find empty state.
 */
package com.game.launcher.app.app.launcher;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.startup.AppInitializer;

import com.game.launcher.app.app.launcher.database.AppDatabase;

import org.robolectric.util.ReflectionHelpers;

import ads.AdManager;

/**
 * The host's part that Robolectric leaves out (it takes "Test" + the manifest's application class by name):
 * Android attaches the manifest's providers before Application.onCreate, and androidx.startup's provider starts
 * ProcessLifecycleOwner. Statics outlive one test in Robolectric's sandbox where a new process would start empty:
 * theirs, AppInitializer's, the view-model factory's (it keeps the first application) and the app's own.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        // Clearing AppInitializer's singleton lets the startup provider run its initializers again
        // instead of finding them already done.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // ProcessLifecycleOwner.get() returns the same instance in every test. Its counters, sent
        // flags and registry are set back to those of a process with no started or resumed
        // activity, so the first activity started in this test dispatches ON_START again.
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry(process));
        // This factory singleton keeps the first Application it saw. Clearing it makes view models
        // receive this test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // A database left open by an earlier test is closed and dropped, so the next getDatabase
        // builds a new instance.
        if (AppDatabase.getInstance() != null) {
            AppDatabase.getInstance().close();
            AppDatabase.setInstance(null);
        }
        // The interstitial slot is static, so each test starts with no ad held.
        AdManager.loadedAd = null;
        try {
            // GET_META_DATA fills each ProviderInfo's meta-data, which the startup provider reads
            // to find its initializers.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    // Each provider is built through its no-argument constructor, and attachInfo
                    // then runs its onCreate, before Application.onCreate as the framework orders
                    // it. Any reflection or lookup failure stops setup with IllegalStateException.
                    ContentProvider instance = (ContentProvider) Class.forName(provider.name)
                            .getDeclaredConstructor().newInstance();
                    instance.attachInfo(this, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
