/*
 * Shows an app-open ad each time the app as a whole comes to the foreground. The constructor
 * registers the object for per-activity callbacks, which track the activity to show on, and with
 * the process lifecycle, whose onStart calls showAdIfAvailable. That method shows the held ad if
 * it exists and is under four hours old; otherwise it calls loadAd, whose callback stores the next
 * ad and its load time. While an ad is showing, the showing flag keeps currentActivity from
 * changing.
 */
package com.game.launcher.app.app.launcher.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.game.launcher.app.app.launcher.MyApp;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import res.Strings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one app-open ad at a time; onStart calls showAdIfAvailable, which either shows the held ad or
 * starts loading one.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Null until a load succeeds, and null again after the ad is dismissed.
     */
    private AppOpenAd appOpenAd;
    private final MyApp application;
    /**
     * The last started or resumed activity; it hosts show and supplies the ad unit string, and it
     * becomes null after any activity is destroyed.
     */
    private Activity currentActivity;
    private boolean isShowingAd;
    /**
     * Epoch milliseconds of the last successful load, which isLoadTimeValid compares against the
     * current time.
     */
    private long loadTime;

    /**
     * If an ad is already showing, the call falls through to loadAd, which does nothing while the
     * held ad is still valid.
     */
    private final void showAdIfAvailable() {
        if (!this.isShowingAd && isAdAvailable()) {
            // Dismissal discards the used ad, clears the showing flag and loads a replacement; showing sets the
            // flag, which freezes currentActivity.
            this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.this.isShowingAd = false;
                    AppOpenManager.reloadAd(AppOpenManager.this);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.this.isShowingAd = true;
                }
            });
            Activity activity = this.currentActivity;
            // checkNotNull throws a NullPointerException when no activity is recorded.
            Intrinsics.checkNotNull(activity);
            this.appOpenAd.show(activity);
            return;
        }
        loadAd();
    }

    /**
     * Static entry point that the dismissal callback uses to start loading the next ad.
     */
    public static final void reloadAd(AppOpenManager appOpenManager) {
        appOpenManager.loadAd();
    }

    /**
     * Requests a new ad only when no valid one is held. The request is asynchronous, and only
     * onAdLoaded is overridden, so a failed load stores nothing and the next onStart tries again.
     */
    private final void loadAd() {
        if (!isAdAvailable()) {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "appOpenAd");
                    super.onAdLoaded(ad);
                    AppOpenManager.this.appOpenAd = ad;
                    AppOpenManager.this.loadTime = new Date().getTime();
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            MyApp myApp = this.application;
            Activity activity = this.currentActivity;
            Intrinsics.checkNotNull(activity);
            // The ad unit id is a string resource read through the current activity.
            String string = activity.getString(Strings.app_open_ad_unit);
            AppOpenAd.load(myApp, string, request, loadCallback);
        }
    }

    private final boolean isAdAvailable() {
        return this.appOpenAd != null && isLoadTimeValid();
    }

    // A loaded ad is used for at most four hours.
    private final boolean isLoadTimeValid() {
        // 14400000 ms is 4 × 60 × 60 × 1000; an ad loaded at t=0 is valid through t=14399999 and
        // expired at t=14400000.
        return new Date().getTime() - this.loadTime < 14400000;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // ProcessLifecycleOwner delivers onStart when the process as a whole moves to the
        // foreground, not when each activity starts.
        showAdIfAvailable();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Registration happens here, so creating the object is enough to activate it; MyApp keeps no
     * reference to it.
     */
    public AppOpenManager(MyApp myApp) {
        Intrinsics.checkNotNullParameter(myApp, "myApp");
        this.application = myApp;
        myApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the reference no matter which activity was destroyed.
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Started and resumed both update the tracked activity unless an ad is showing, so
        // activities that appear while the ad is up are not recorded.
        if (!this.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!this.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
