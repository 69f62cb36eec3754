/*
 * Maps ad unit names to string resource IDs; the fragments resolve these with getString to get the
 * unit IDs themselves.
 */
package config;

import com.game.launcher.app.app.launcher.R;

/**
 * Ad unit string ids (res/values/ads.xml) that the fragments read with getString.
 */
public final class AdIds {
    public static final int bannerAdUnitId = R.string.banner_ad_unit;
    public static final int fullScreenAdUnitId = R.string.full_screen_ad_unit;
    public static final int launchAdUnitId = R.string.launch_ad_unit;
    public static final int adUnitId = R.string.ad_unit;
}
