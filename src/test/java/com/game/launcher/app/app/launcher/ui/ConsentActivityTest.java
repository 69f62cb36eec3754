/*
 * Checks ConsentActivity's start-up path under two network states set on the shadow
 * ConnectivityManager. With a Wi-Fi network, it gathers consent through the consent update and
 * then the form, which finish only when the main looper runs, and opens SplashActivity after that.
 * With no active network, it skips consent entirely and opens the splash at once, leaving its
 * consent information unset.
 */
package com.game.launcher.app.app.launcher.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import kotlin.UninitializedPropertyAccessException;

@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {
    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    /** Online: the consent update, then the form, gather consent; only then does the splash open. */
    @Test
    public void onlineAsksConsentAndOpensSplash() {
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).create().get();
        // Nothing has started yet after create: the splash waits for consent gathering, which is
        // still queued on the looper.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Ads cannot be requested before the queued consent steps run, and can be once the looper
        // has idled.
        assertFalse(activity.getConsentInformation().canRequestAds());
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getConsentInformation().canRequestAds());
        assertOpenedSplash(activity);
    }

    @Test
    public void offlineOnlyOpensSplash() {
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).create().get();
        assertOpenedSplash(activity);
        // Offline, the consent information property is never assigned, so reading it throws
        // Kotlin's uninitialized-property exception.
        assertThrows(UninitializedPropertyAccessException.class, activity::getConsentInformation);
    }

    /**
     * getNextStartedActivity takes the oldest recorded start, so the splash must be the first
     * activity started since creation.
     */
    private static void assertOpenedSplash(ConsentActivity activity) {
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
