// Plain stand-in for the Google Mobile Ads SDK's MobileAds (no registry serves the real SDK): it only reports
// initialization complete on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static InitializationStatus initializationStatus;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initializationStatus = new InitializationStatus() {
            };
            listener.onInitializationComplete(initializationStatus);
        });
    }

    /** The status of the last completed initialization, null before one completes. */
    public static InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }
}
