/*
 * Copies one string resource id from R; the name must exist there.
 */
package res;

import com.game.launcher.app.app.launcher.R;

/**
 * String ids read by the app's own code, as R values.
 */
public final class Strings {
    public static final int app_open_ad_unit = R.string.app_open_ad_unit;
}
