/*
 * Checks that MainActivity's view model loads installed launcher apps on a background thread,
 * keeps only the Chess entry of the two registered here, and keeps the same list when the activity
 * is recreated, without loading it again.
 */
package com.game.launcher.app.app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;

import model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAppsTest {
    /**
     * Registers an activity named packageName.Main with the given label, a MAIN/LAUNCHER intent
     * filter and a red icon, so a launcher-intent query finds that package.
     */
    private static void addLaunchableApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        pm.setApplicationIcon(packageName, new ColorDrawable(Color.RED));
    }

    @Test
    public void fillsLaunchableAppsOnceOffTheMainThread() throws Exception {
        addLaunchableApp("com.example.chess", "Chess");
        addLaunchableApp("com.example.gamelauncher", "Launcher");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ArrayList<AppItem> apps = controller.get().getViewModel().getAllApps();
        // The main looper is never run while waiting, so the list fills from another thread.
        for (int i = 0; i < 500 && apps.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The extra 200 ms gives a slower loader time to add more entries, so the size check would
        // catch a second item instead of passing early.
        Thread.sleep(200);
        assertEquals(1, apps.size());
        assertEquals("Chess", apps.get(0).getName());
        assertEquals("com.example.chess", apps.get(0).getPackageName());
        assertEquals(Color.RED, ((ColorDrawable) apps.get(0).getIcon()).getColor());

        // recreate builds a new activity while the view model survives. The same list object,
        // still holding one entry, shows that nothing was reloaded or appended.
        controller.recreate();
        Thread.sleep(200);
        assertSame(apps, controller.get().getViewModel().getAllApps());
        assertEquals(1, apps.size());
    }
}
