/*
 * Walks the app's startup chain. It builds the first activity, runs its looper, and records the
 * screen. It then builds whatever activity that screen started, stopping when a screen starts
 * nothing within fifteen simulated seconds. No assertion is made, so the test passes whenever the
 * chain runs without throwing.
 */
package com.game.launcher.app.app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.launcher.app.app.launcher.ui.ConsentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (README): runs the app as Android would from its manifest, under Robolectric as the host. The
 * application, then the launcher activity, then each activity the app itself starts, until it waits for the user.
 * For each screen it prints the activity's name and texts and saves target/start/N-Name.png. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            // Runs every task already posted to the main looper, so work queued by the activity is
            // done before its screen is captured.
            shadowOf(Looper.getMainLooper()).idle();
            show(screen, activity);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // handled once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A screen that moves on by itself does so within a few seconds of the host's clock.
            for (int second = 0; next == null && second < 15; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The intent must name its component; the class is loaded by that name and built with
            // the intent, so getIntent in the new activity returns it.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("The app waits for the user.");
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The size comes from the layout pass that setup ran, and NATIVE graphics mode makes draw
        // render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The first screen, built from ConsentActivity, gives target/start/1-ConsentActivity.png.
        File out = new File("target/start/" + screen + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot " + out.getPath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels print too, while empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
