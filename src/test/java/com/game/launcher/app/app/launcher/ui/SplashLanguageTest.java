/*
 * Follows the launch chain from SplashActivity through LanguageActivity to MainActivity. A splash
 * started with subject 1 opens MainActivity after its delay, while one started with
 * ConsentActivity's intent opens the language list. That list offers five languages and marks row
 * 0 checked until a tap, after which only the tapped row is drawn with the checked background. Its
 * done view opens MainActivity.
 */
package com.game.launcher.app.app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.launcher.app.app.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.binding.LanguageItemBinding;
import app.res.Drawables;

@RunWith(RobolectricTestRunner.class)
public class SplashLanguageTest {

    /**
     * Runs two seconds of looper time, which is enough for a splash's delayed start, then returns
     * the class name of the next activity the given activity started.
     */
    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashFromHomeOpensMainScreen() {
        // Subject 1 is the extra that home's thirdImage sends, and with it the splash leads to
        // MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("subject", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentOpensSplashThenLanguageList() {
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        // The consent intent is reused as it is, so the splash gets the extras ConsentActivity
        // set, and with them it opens the language list.
        Intent toSplash = shadowOf(consent).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        assertEquals(LanguageActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    private static LanguageItemBinding row(RecyclerView list, int position) {
        return LanguageItemBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The checked look comes from the button's background drawable, not from its checked state. A
     * row counts as drawn checked only when that background was created from the radioChecked
     * resource.
     */
    private static boolean drawnChecked(LanguageItemBinding row) {
        Drawable background = row.radioButton.getBackground();
        return background != null && shadowOf(background).getCreatedFromResId() == Drawables.radioChecked;
    }

    @Test
    public void languageRowZeroUntilTapThenTappedRowAloneThenDone() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.languageList);
        assertEquals(5, list.getAdapter().getItemCount());
        // Before any tap, row 0 is checked through the RadioButton state itself and shows
        // "English".
        assertTrue(row(list, 0).radioButton.isChecked());
        assertEquals("English", row(list, 0).nameText.getText().toString());
        assertFalse(row(list, 1).radioButton.isChecked());

        // After row 2 is tapped and the one-second idle lets rows rebind, no RadioButton reports
        // checked, not even row 0's. Only row 2's background shows the selection.
        row(list, 2).itemLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 5; i++) {
            assertFalse(row(list, i).radioButton.isChecked());
            assertEquals("row " + i, i == 2, drawnChecked(row(list, i)));
        }

        View done = activity.findViewById(R.id.languageDone);
        // Done moves on to MainActivity after the same two-second idle used for the splash.
        done.performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
    }
}
