package com.game.launcher.app.app.launcher.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.c_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.w_2;

import com.game.launcher.app.app.launcher.MyApp;

import java.util.Date;

import p3.g_2;
import p3.k_2;

import r3.a_2;

import res.Strings;

import t6.l_2;

/**
 * Holds one app-open ad at a time; g calls showAdIfAvailable, which either shows the held ad or
 * starts loading one.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, d_2 {
    private a_2 appOpenAd;
    private final MyApp application;
    private Activity currentActivity;
    private boolean isShowingAd;
    private long loadTime;

    private final void showAdIfAvailable() {
        if (!this.isShowingAd && isAdAvailable()) {
            a_2 ad = this.appOpenAd;
            l_2.c(ad);
            // b discards the used ad, clears the showing flag and loads a replacement; e sets the
            // flag, which freezes currentActivity.
            ad.d(new k_2() {
                @Override
                public void b() {
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.this.isShowingAd = false;
                    AppOpenManager.reloadAd(AppOpenManager.this);
                }

                @Override
                public void e() {
                    AppOpenManager.this.isShowingAd = true;
                }
            });
            a_2 adToShow = this.appOpenAd;
            l_2.c(adToShow);
            Activity activity = this.currentActivity;
            // currentActivity is null after any activity is destroyed, until another one starts or
            // resumes.
            l_2.c(activity);
            adToShow.e(activity);
            return;
        }
        loadAd();
    }

    public static final void reloadAd(AppOpenManager appOpenManager) {
        appOpenManager.loadAd();
    }

    private final void loadAd() {
        // A fresh ad is kept; with no ad, or one older than four hours, a new load starts.
        if (!isAdAvailable()) {
            a_2.a_3 loadCallback = new a_2.a_3() {
                @Override
                public void b(a_2 ad) {
                    l_2.f(ad, "appOpenAd");
                    super.b(ad);
                    AppOpenManager.this.appOpenAd = ad;
                    // Stored in milliseconds for the age check in isLoadTimeValid.
                    AppOpenManager.this.loadTime = new Date().getTime();
                }
            };
            g_2 request = new g_2.a_2().g();
            l_2.e(request, "Builder().build()");
            MyApp myApp = this.application;
            Activity activity = this.currentActivity;
            l_2.c(activity);
            // The load reads its ad unit from the current activity's resources, so currentActivity
            // must be set here as well.
            String string = activity.getString(Strings.app_open_ad_unit);
            a_2.c(myApp, string, request, loadCallback);
        }
    }

    private final boolean isAdAvailable() {
        return this.appOpenAd != null && isLoadTimeValid();
    }

    // A loaded ad is used for at most four hours.
    private final boolean isLoadTimeValid() {
        // 14,400,000 ms = 4 × 60 × 60 × 1000. With loadTime still 0 the difference is huge, so no
        // ad counts as fresh.
        return new Date().getTime() - this.loadTime < 14400000;
    }

    @Override
    public void a(n_2 owner) {
        c_2.d(this, owner);
    }

    @Override
    public void b(n_2 owner) {
        c_2.b(this, owner);
    }

    @Override
    public void c(n_2 owner) {
        c_2.a(this, owner);
    }

    @Override
    public void e(n_2 owner) {
        c_2.c(this, owner);
    }

    @Override
    public void g(n_2 owner) {
        l_2.f(owner, "owner");
        c_2.e(this, owner);
        showAdIfAvailable();
    }

    @Override
    public void h(n_2 owner) {
        c_2.f(this, owner);
    }

    public AppOpenManager(MyApp myApp) {
        l_2.f(myApp, "myApp");
        this.application = myApp;
        // Registering here lets currentActivity be tracked from the first activity onward.
        myApp.registerActivityLifecycleCallbacks(this);
        w_2.m.a().l().a(this);
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        l_2.f(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        l_2.f(activity, "activity");
        // Cleared on any destroy, even when a different activity is current.
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
        l_2.f(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        l_2.f(activity, "activity");
        // While an ad is showing, started or resumed activities do not replace the activity kept
        // as currentActivity.
        if (!this.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        l_2.f(activity, "activity");
        l_2.f(bundle, "outState");
    }

    public void onActivityStarted(Activity activity) {
        l_2.f(activity, "activity");
        if (!this.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    public void onActivityStopped(Activity activity) {
        l_2.f(activity, "activity");
    }
}
