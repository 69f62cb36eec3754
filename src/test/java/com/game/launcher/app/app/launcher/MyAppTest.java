/*
 * Checks that MyApp's onCreate, run in a process other than the main one, sets a WebView data
 * directory suffix for that process, starts MobileAds initialisation again and registers an
 * AppOpenManager among the activity lifecycle callbacks. The test builds its own MyApp, attaches
 * it to the sandbox's base context and sets the process name before onCreate runs.
 */
package com.game.launcher.app.app.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewFactory;

import com.game.launcher.app.app.launcher.ads.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    /** Started in a secondary process: own WebView data directory, ads initialised, AppOpenManager registered. */
    @Test
    public void startInSecondaryProcess() {
        // Draining the main looper first lets work queued by the sandbox's own application finish,
        // so the status read next is the one from before this onCreate.
        shadowOf(getMainLooper()).idle();
        InitializationStatus before = MobileAds.getInitializationStatus();
        MyApp app = new MyApp();
        shadowOf(app).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
        String process = app.getPackageName() + ":remote";
        ShadowApplication.setProcessName(process);

        app.onCreate();
        shadowOf(getMainLooper()).idle();

        // The suffix must equal the whole process name, the package followed by ":remote".
        assertEquals(process, ReflectionHelpers.getStaticField(WebViewFactory.class, "sDataDirectorySuffix"));
        // A different status object shows that initialisation ran during this onCreate.
        assertNotSame(before, MobileAds.getInitializationStatus());
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(callback -> callback instanceof AppOpenManager));
    }
}
