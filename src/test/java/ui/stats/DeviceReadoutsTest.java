/*
 * Gives Robolectric fixed memory, storage and battery readings and starts MainActivity. It then
 * checks that the home page, found under tag f0, shows them as text and progress. After the view
 * model's page is set to 3, it checks that the status page, under tag f3, shows the memory reading
 * too. Each expected value follows from the fixtures: used is total minus available, and progress
 * is used as a percentage of total.
 */
package ui.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import animation.HomeFragment;
import animation.StatusFragment;
import app.binding.DashboardBinding;

import com.game.launcher.app.app.launcher.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceReadoutsTest {
    @Test
    public void homeAndStatusPagesShowTheDeviceReadouts() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GB in total with 1 GB available means 3 of 4 used, shown as "3.0 GB / 4.0 GB" at 75
        // percent.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 8 GB in 4 KB blocks, 2 GB of them available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 21, 1 << 19, 1 << 19);
        // Battery temperature comes in tenths of a degree, so 365 reads as 36.5 °C and is also the
        // expected progress. The broadcast is sticky, so it can still be read after it was sent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper before the bindings are read.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        DashboardBinding home = ((HomeFragment) fragments.findFragmentByTag("f0")).getBinding();
        assertEquals("3.0 GB / 4.0 GB", home.firstText.getText().toString());
        assertEquals(75f, home.mainProgress.getProgress(), 0.01f);
        assertEquals("6.0 GB / 8.0 GB", home.secondText.getText().toString());
        assertEquals(75f, home.secondaryProgress.getProgress(), 0.01f);
        assertEquals("36.5 \u00b0C", home.thirdText.getText().toString());
        assertEquals(36.5f, home.tertiaryProgress.getProgress(), 0.01f);

        activity.getViewModel().getCurrentPage().setValue(3);
        // The page change is applied through the looper, so it is idled before f3 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment status = (StatusFragment) fragments.findFragmentByTag("f3");
        assertEquals("3.0 GB / 4.0 GB", status.getBinding().subtitleText.getText().toString());
        assertEquals(75f, status.getBinding().progressBar.getProgress(), 0.01f);
    }
}
