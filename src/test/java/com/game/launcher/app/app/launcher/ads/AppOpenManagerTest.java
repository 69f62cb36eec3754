/*
 * Drives the AppOpenManager that the application registered, taking ConsentActivity in and out of
 * the foreground and reading private fields to follow the ad it holds. The first foreground only
 * loads an ad. A later return to the foreground shows it, and its dismissal on the next looper run
 * loads a new one. When the held ad is older than the limit, it is not shown and is replaced
 * instead.
 */
package com.game.launcher.app.app.launcher.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.launcher.app.app.launcher.ui.ConsentActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import res.Strings;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /** Foreground loads; the next foreground shows the held ad, whose dismissal reloads; a 4 h old ad is replaced. */
    @Test
    public void foregroundLoadsThenShowsHeldAd() {
        // The manager under test is the one MyApp registered at startup, so it is taken from the
        // application's callback list rather than created here.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        Object manager = callbacks.stream().filter(callback -> callback instanceof AppOpenManager).findFirst().get();

        ActivityController<ConsentActivity> launch = Robolectric.buildActivity(ConsentActivity.class).setup();
        AppOpenAd first = ReflectionHelpers.getField(manager, "appOpenAd");
        // The loaded ad's unit id must come from the app_open_ad_unit string resource.
        assertEquals(launch.get().getString(Strings.app_open_ad_unit), first.getAdUnitId());

        toForegroundAgain(launch);
        // The ad counts as showing right after the restart, and stops showing once the looper has
        // run its dismissal.
        assertTrue(ReflectionHelpers.getField(manager, "isShowingAd"));
        shadowOf(getMainLooper()).idle();
        assertFalse(ReflectionHelpers.getField(manager, "isShowingAd"));
        AppOpenAd second = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull(second);
        assertNotSame(first, second);

        // Setting loadTime five hours back makes the held ad older than the 4 h limit, so the next
        // foreground skips showing it and loads a new one.
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - Duration.ofHours(5).toMillis());
        toForegroundAgain(launch);
        assertFalse(ReflectionHelpers.getField(manager, "isShowingAd"));
        shadowOf(getMainLooper()).idle();
        assertNotSame(second, ReflectionHelpers.getField(manager, "appOpenAd"));
    }

    /**
     * Pauses and stops the activity, idles one second so the process lifecycle reports background,
     * then restarts and resumes it so the manager sees a new foreground.
     */
    private static void toForegroundAgain(ActivityController<?> activity) {
        activity.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.restart().resume();
    }
}
