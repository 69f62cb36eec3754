/*
 * Holds at most one loaded interstitial in a static field shared by the whole process. loadAd
 * fills loadedAd asynchronously when a load succeeds. showAd puts a dismiss callback on the
 * current ad and shows it; on dismissal the field is cleared and the caller's continuation runs,
 * so loadAd must succeed again before the next show.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial ad for the fragments: they load it while online and, where one is loaded, show it before
 * moving on.
 */
public final class AdManager {
    public static InterstitialAd loadedAd;

    private AdManager() {
    }

    /** Loads an interstitial for adUnitId and keeps it as loadedAd. */
    public static void loadAd(Context context, Activity activity, String adUnitId) {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Only a successful load writes the field; a failed load leaves any earlier ad in
                // place.
                loadedAd = ad;
            }
        });
    }

    /** Shows loadedAd; when it is dismissed it is dropped and then runs. Callers check loadedAd first. */
    public static void showAd(Activity activity, Runnable then) {
        // Read once into a local, so the callback and show act on the same ad object.
        InterstitialAd ad = loadedAd;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before then runs, so code in then already sees no loaded ad.
                loadedAd = null;
                then.run();
            }
        });
        ad.show(activity);
    }
}
