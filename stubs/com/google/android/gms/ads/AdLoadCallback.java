// Plain stand-in for the Google Mobile Ads SDK's AdLoadCallback (no registry serves the real SDK).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }
}
