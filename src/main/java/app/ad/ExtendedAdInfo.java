/*
 * Adds a loader, a readiness flag, options, a tracker map and a tracking switch to the basic ad
 * contract.
 */
package app.ad;

import java.util.Map;

import app.loader.AdLoader;

import app.format.AdOptions;

public interface ExtendedAdInfo extends AdInfo {
    AdLoader getLoader();
    boolean isReady();
    AdOptions getOptions();
    Map getTrackers();
    boolean isTrackingEnabled();
}
