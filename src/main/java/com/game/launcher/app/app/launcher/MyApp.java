/*
 * Sets up process-wide state at application start. On Android 9 and later, a process whose name
 * differs from the package name gets its own WebView data directory suffix. Then the mobile ads
 * SDK is initialized and an AppOpenManager is created, which registers itself for lifecycle
 * callbacks.
 */
package com.game.launcher.app.app.launcher;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.game.launcher.app.app.launcher.ads.AppOpenManager;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class MyApp extends Application {
    /**
     * Completion callback for MobileAds.initialize; it checks that the status is non-null and
     * otherwise ignores it.
     */
    private static final void onInitializationComplete(InitializationStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes need their own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Any Exception or Error from ad setup is caught and logged, so onCreate still returns
        // normally.
        try {
            MobileAds.initialize(this, status -> onInitializationComplete(status));
            new AppOpenManager(this);
        } catch (Exception e) {
            Log.d("TAG", "onCreate: due to Extra Multiple Time Open app");
        } catch (Error e) {
            Log.d("TAG", "onCreate: due to Extra Multiple Time Open appp");
        }
    }
}
