/*
 * Drives MainActivity's pager pages by setting the view model's current-page LiveData and clicking
 * bound views. It then reads the pager position, fragment bindings, started intents, toasts and
 * the static interstitial slot. setUp installs two launcher apps and waits until the view model
 * lists both, so the grids and pick lists have known contents. Looper time moves in small steps
 * through idle, or in one large step where a page's timed work must finish. Tests that go online
 * also load interstitials, and a loaded ad shows before a follow-up action, so page changes wait
 * for its dismissal.
 */
package com.game.launcher.app.app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import animation.AboutFragment;
import animation.AnimationBackFragment;
import animation.AppSelectFragment;
import animation.HomeFragment;
import animation.IconDetailFragment;
import animation.InfoFragment;
import animation.StatusFragment;
import app.binding.AnimationBinding;
import app.binding.ImageItemBinding;
import app.binding.RatingItemBinding;
import data.AppInfo;
import model.AppItem;
import ui.stats.DeviceStatsKt;
import viewmodel.AdViewModel;

/** MainActivity's pages, driven through the pager and the page LiveData. */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    private static final String ALPHA = "com.test.alpha";
    private static final String CALC = "com.test.calculator";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AdViewModel vm;

    @Before
    public void setUp() {
        install(ALPHA, "Alpha");
        install(CALC, "Calculator Pro");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        vm = activity.getViewModel();
        // The app list fills off the main thread, so setup polls until both packages appear before
        // any test opens a page.
        waitFor(() -> vm.getAllApps().size() == 2);
    }

    private void install(String pkg, String label) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.BLUE));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Tries up to 300 times. Each try is a 10 ms sleep for background threads followed by a 50 ms
     * looper idle for posted work, so about 3 s of real time and 15 s of looper time in all. Fails
     * if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private int page() {
        return activity.getBinding().viewPager.getCurrentItem();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T show(int page) {
        vm.getCurrentPage().setValue(page);
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /**
     * Reads each row's label through the grid's rating item layout or the list's image item
     * layout. Every adapter position must already have a laid-out view holder, or this fails.
     */
    private static List<String> names(RecyclerView list, boolean grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = grid ? RatingItemBinding.bind(row.itemView).ratingText : ImageItemBinding.bind(row.itemView).titleText;
            names.add(text.getText().toString());
        }
        return names;
    }

    /**
     * Stores home rows through the view model, labelling ALPHA "Alpha" and any other package
     * "Calculator Pro", so the home grid shows them without going through the pick page.
     */
    private void saveHome(String... packages) {
        List<AppInfo> rows = new ArrayList<>();
        for (String pkg : packages) {
            rows.add(new AppInfo(null, pkg.equals(ALPHA) ? "Alpha" : "Calculator Pro", pkg, false));
        }
        vm.setSelectedApps(rows);
    }

    /**
     * Gives the active network the internet capability, after which pages request interstitials.
     */
    private void goOnline() {
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * Each call consumes the oldest recorded start and returns null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeGridSelectsRemovesAndNavigates() {
        saveHome(ALPHA, CALC);
        HomeFragment home = show(0);
        RecyclerView grid = home.binding.recyclerView;
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // The long label is cut to eight characters plus "...", while "Alpha" stays whole.
        assertEquals(Arrays.asList("Alpha", "Calculat..."), names(grid, true));

        // secondStar removes its row's app from home, so the grid drops to one item. firstStar on
        // the remaining row selects that app and opens detail page 2.
        RatingItemBinding.bind(grid.findViewHolderForAdapterPosition(1).itemView).secondStar.performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        RatingItemBinding.bind(grid.findViewHolderForAdapterPosition(0).itemView).firstStar.performClick();
        idle();
        assertEquals(ALPHA, vm.getSelectedApp().getValue().getPackageName());
        assertEquals(2, page());

        show(0);
        // fourthImage opens pick page 1, whose list offers only installed apps not already on
        // home. Alpha is still on home, so only Calculator Pro is offered.
        home.binding.fourthImage.performClick();
        idle();
        assertEquals(1, page());
        List<String> available = names(((AppSelectFragment) show(1)).binding.recyclerView, false);
        assertTrue(available.toString(), available.contains("Calculator Pro") && !available.contains("Alpha"));

        show(0);
        // sixthImage opens about page 6. thirdImage then starts SplashActivity with subject 1 and
        // finishes MainActivity.
        home.binding.sixthImage.performClick();
        idle();
        assertEquals(6, page());
        home.binding.thirdImage.performClick();
        idle();
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(1, splash.getIntExtra("subject", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickAppsNeedsOneSavesTwoAndResets() {
        // The pick list shows the available apps, filled here straight from all installed ones.
        vm.setAvailableApps(new ArrayList<>(vm.getAllApps()));
        AppSelectFragment pick = show(1);
        RecyclerView list = pick.binding.recyclerView;
        // With nothing chosen, done only shows a toast and the pager stays on page 1.
        pick.binding.doneButton.performClick();
        assertEquals("Minimum one app should be Select", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page());

        List<String> names = names(list, false);
        // Rows are found by label because list order is not asserted. firstImage toggles a row's
        // selection.
        ImageItemBinding.bind(list.findViewHolderForAdapterPosition(names.indexOf("Alpha")).itemView).firstImage.performClick();
        ImageItemBinding.bind(list.findViewHolderForAdapterPosition(names.indexOf("Calculator Pro")).itemView).firstImage.performClick();
        pick.binding.doneButton.performClick();
        idle();
        // Done with two selections saves them as home apps and returns to page 0, whose grid then
        // lists both.
        assertEquals(0, page());
        RecyclerView grid = ((HomeFragment) show(0)).binding.recyclerView;
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Alpha", "Calculat..."), names(grid, true));

        show(1);
        // After a row is selected again, reset returns home and clears the selection, as the extra
        // toast from done shows.
        ImageItemBinding.bind(list.findViewHolderForAdapterPosition(0).itemView).firstImage.performClick();
        pick.binding.resetButton.performClick();
        idle();
        assertEquals(0, page());
        int toasts = ShadowToast.shownToastCount();
        pick.binding.doneButton.performClick(); // nothing is selected any more
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void detailShowsAppLaunchesItAndCloses() {
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // The detail page shows the selected app's name, its package name and the very same
        // drawable instance.
        vm.getSelectedApp().setValue(new AppItem("Alpha", ALPHA, icon, false));
        IconDetailFragment detail = show(2);
        assertEquals("Alpha", detail.binding.titleText.getText().toString());
        assertEquals(ALPHA, detail.binding.bodyText.getText().toString());
        assertSame(icon, detail.binding.iconImage.getDrawable());

        // Page 4 is read before the looper runs: there the 10 s boost would start and end.
        detail.binding.actionButton.performClick();
        // actionButton starts an activity in the app's package and moves the pager to boost page
        // 4. secondImage also leads there.
        assertEquals(ALPHA, nextStarted().getComponent().getPackageName());
        assertEquals(4, page());
        show(2);
        detail.binding.secondImage.performClick();
        assertEquals(4, page());
    }

    @Test
    public void boostCountsToHundredThenGoesHome() {
        vm.getSelectedApp().setValue(new AppItem("Alpha", ALPHA, new ColorDrawable(Color.RED), false));
        String[] atStart = new String[1];
        // Records the progress text when the boost page resumes, before any frame has advanced it.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof AnimationBackFragment) {
                    atStart[0] = AnimationBinding.bind(f.requireView()).progressText.getText().toString();
                }
            }
        }, false);
        vm.getCurrentPage().setValue(4);
        // The animation's frames move Robolectric's clock on: this idle runs the whole 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AnimationBinding boost = AnimationBinding.bind(activity.getSupportFragmentManager().findFragmentByTag("f4").requireView());
        assertEquals("Alpha", boost.titleText.getText().toString());
        // The counter runs from "1%" to "100%" over the 10 s, and then the page sends the pager
        // home.
        assertEquals("1%", atStart[0]);
        assertEquals("100%", boost.progressText.getText().toString());
        assertEquals(0, page());
    }

    /** A boost left before its 10 s end, with an interstitial loaded, drops its pending ad and return. */
    @Test
    public void boostLeftEarlyDropsItsReturn() {
        goOnline();
        vm.getCurrentPage().setValue(4);
        // Task by task, as an idle here would run the whole boost: the page's frame, then its ad load.
        for (int i = 0; i < 10 && AdManager.loadedAd == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // An interstitial is now held while the pager is still on page 4.
        assertNotNull(AdManager.loadedAd);
        assertEquals(4, page());
        // With the activity destroyed before the boost's end, a full 10 s later the ad is still
        // held, unshown.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(AdManager.loadedAd);
    }

    @Test
    public void statusShowsRamAndBoostGoesHome() {
        StatusFragment status = show(3);
        TextView ram = new TextView(activity);
        // The expected text and progress come from the same DeviceStatsKt setters run on throwaway
        // views, so the check does not depend on the device's RAM values. Progress may differ by
        // 0.01.
        DeviceStatsKt.setRamText(ram);
        CircularProgressBar ring = new CircularProgressBar(activity, null);
        DeviceStatsKt.setRamProgress(ring);
        assertEquals(ram.getText().toString(), status.binding.subtitleText.getText().toString());
        assertEquals(ring.getProgress(), status.binding.progressBar.getProgress(), 0.01f);
        // firstImage sends the pager to page 0 after one short idle.
        status.binding.firstImage.performClick();
        idle();
        assertEquals(0, page());
    }

    @Test
    public void aboutBackShareRatePrivacyAndInfo() {
        AboutFragment about = show(6);
        about.binding.backButton.performClick();
        idle();
        assertEquals(0, page());

        // Share opens a chooser wrapping an ACTION_SEND intent whose text carries the app's store
        // link.
        about.binding.shareButton.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Application Link is : https://play.google.com/store/apps/details?id=com.example.demo",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Rate and privacy each start an ACTION_VIEW intent for their URL. They are read back in
        // click order.
        about.binding.rateButton.performClick();
        Intent rate = nextStarted();
        about.binding.privacyButton.performClick();
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.demo", rate.getDataString());
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy-policy.html", privacy.getDataString());
        // With activity checks on, nothing resolves the view intent, so the click records no start
        // and does not crash the test.
        shadowOf(app).checkActivities(true); // no browser here: the start fails and is only logged
        about.binding.rateButton.performClick();
        assertNull(nextStarted());

        // Info shows InfoFragment as a dialog under the tag "showPopup". Its close button
        // dismisses it and removes the fragment.
        about.binding.infoButton.performClick();
        idle();
        InfoFragment info = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("showPopup");
        assertTrue(info.getDialog().isShowing());
        info.binding.closeButton.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showPopup"));
    }

    /** Online, pages request their ads; a loaded interstitial shows before each follow-up, which waits for its dismissal. */
    @Test
    public void onlineLoadedAdShowsBeforeEachFollowUp() {
        goOnline();
        AppSelectFragment pick = show(1);
        assertNotNull(AdManager.loadedAd);
        // With an ad loaded, reset does not navigate at once: the ad shows first, and only after
        // its dismissal runs on the looper does the pager go home and the slot become empty.
        pick.binding.resetButton.performClick();
        assertEquals(1, page());
        idle();
        assertEquals(0, page());
        assertNull(AdManager.loadedAd);

        vm.getSelectedApp().setValue(new AppItem("Alpha", ALPHA, new ColorDrawable(Color.RED), false));
        IconDetailFragment detail = show(2);
        // The same happens on detail: the pager stays on page 2 until the ad closes.
        detail.binding.secondImage.performClick();
        assertEquals(2, page());
        // The ad closes, page 4 loads the next one, and at the boost's end that one shows before home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, page());
        assertNull(AdManager.loadedAd);

        // Visiting page 6 loads a new interstitial, so home's thirdImage also records no start
        // until the looper runs the ad's dismissal.
        show(6);
        ((HomeFragment) show(0)).binding.thirdImage.performClick();
        assertNull(nextStarted());
        idle();
        assertEquals(1, nextStarted().getIntExtra("subject", 0));
        assertTrue(activity.isFinishing());
    }
}
