/*
 * Read-only contract for an ad's type, visibility, clickability and set of assets.
 */
package app.ad;

import java.util.Set;

public interface AdInfo {
    int getType();

    boolean isVisible();

    boolean isClickable();

    Set getAssets();
}
