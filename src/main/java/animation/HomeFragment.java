/*
 * Shows the home dashboard: a three-column grid of the shared view model's home apps, storage, RAM
 * and temperature readouts, and an adaptive collapsible banner ad. onCreateView inflates the
 * binding, wires two buttons and builds the banner, and onViewCreated then attaches the adapter,
 * the refresh listener and the LiveData observer, so the binding exists before either step. The
 * view model is borrowed from a MainActivity host, and page changes go through its current-page
 * LiveData: tapping an app selects it and sets page 2, and other buttons set page 6 or 1. One
 * button opens a splash screen, after AdManager's loaded ad when there is one.
 */
package animation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DashboardBinding;
import app.list.AppAction;
import app.list.AppListAdapter;

import com.game.launcher.app.app.launcher.ui.MainActivity;
import com.game.launcher.app.app.launcher.ui.SplashActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ads.AdManager;
import ads.ConnectivityChecker;
import config.AdIds;
import data.AppInfo;
import model.AppItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import viewmodel.AdViewModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import ui.stats.DeviceStatsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.callback.AppListCallback;

public final class HomeFragment extends Fragment {
    /**
     * Assigned only in observeApps from a MainActivity host; stays null under any other host.
     */
    private AdViewModel viewModel;
    public DashboardBinding binding;
    private AdView adView;
    /**
     * One list instance, cleared and refilled on every home-apps change and handed to the adapter;
     * getItems returns this same instance.
     */
    final private ArrayList<AppItem> items = new ArrayList<>();

    /**
     * Routes grid item actions. Launching an app first preloads AdManager's launch ad when online,
     * then stores the app as selected and moves the shared page to 2. Removing an app asks the
     * view model to drop it by package name.
     */
    private final AppListAdapter adapter = new AppListAdapter(new AppListCallback() {
        public final void handle(AppAction callback, AppItem model) {
            switch (callback) {
                case LAUNHC_APP:
                    // The ad is requested only when a connection is reported; the selection and
                    // page change below happen either way.
                    if (ConnectivityChecker.isConnected(HomeFragment.this.requireContext())) {
                        AdManager.loadAd(HomeFragment.this.requireContext(), HomeFragment.this.requireActivity(), HomeFragment.this.getString(AdIds.launchAdUnitId));
                    }
                    AdViewModel vm = HomeFragment.this.viewModel;
                    if (vm != null) {
                        // The selection is set before the page, so an observer reacting to page 2
                        // already sees the chosen app, because setValue notifies active observers
                        // at once.
                        MutableLiveData selection = vm.getSelectedApp();
                        if (selection != null) {
                            selection.setValue(model);
                        }
                    }

                    AdViewModel vm2 = HomeFragment.this.viewModel;
                    if (vm2 != null) {
                        MutableLiveData state = vm2.getCurrentPage();
                        if (state != null) {
                            state.setValue(2);
                        }
                    }
                    break;
                case REMOVE_APP:
                    AdViewModel vm3 = HomeFragment.this.viewModel;
                    if (vm3 != null) {
                        vm3.removeApp(model.getPackageName());
                    }
                    break;
            }
        }

        @Override
        public Object invoke(Object callback, Object model) {
            handle((AppAction) callback, (AppItem) model);
            return Unit.INSTANCE;
        }
    });

    /**
     * Converts the banner container's width from pixels to dp for an anchored adaptive size.
     * Before layout the width is 0, so the window width is used instead. For example, 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    private final AdSize createAdSize(Activity activity) {
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);
        float width = binding.linearLayout.getWidth();

        if (width == 0f) {
            width = displayMetrics.widthPixels;
        }

        int adWidth = (int) (width / getResources().getDisplayMetrics().density);
        AdSize targetAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        return targetAdSize;
    }

    /**
     * On API 30 and later only width and height are filled, from the current window bounds, so the
     * density fields stay unset. That is why createAdSize reads density from the resources
     * instead. Older versions fill every field from the default display.
     */
    private DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        int sdkVersion = Build.VERSION.SDK_INT;
        WindowManager wm = activity.getWindowManager();
        if (sdkVersion >= Build.VERSION_CODES.R) {
            WindowMetrics metrics2 = wm.getCurrentWindowMetrics();
            Rect bounds = metrics2.getBounds();

            metrics.widthPixels = bounds.width();
            metrics.heightPixels = bounds.height();
        } else {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        }
        return metrics;
    }

    /**
     * Builds a fresh banner on each view creation, sized by createAdSize, and requests it with the
     * collapsible extra set to bottom through the AdMob adapter's network extras. Does nothing
     * when the fragment has no activity.
     */
    private void setupAds(Activity activity) {
        if (activity != null) {
            adView = new AdView(activity);
            adView.setAdUnitId(getString(AdIds.bannerAdUnitId));
            AdSize adSize = createAdSize(activity);
            adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            binding.linearLayout.addView(adView);
            adView.loadAd(adRequest);
        }
    }

    /**
     * When AdManager holds a loaded ad, opening the splash screen is passed to showAd as its
     * callback. Otherwise the splash screen opens at once. Subject 1 is sent in both cases.
     */
    private static final void onActionClick(HomeFragment fragment, View view) {
        if (AdManager.loadedAd != null) {
            AdManager.showAd(fragment.requireActivity(), () -> navigateAfterAd(fragment));
        } else {
            fragment.openSplash(1);
        }
    }

    private static final void navigateAfterAd(HomeFragment fragment) {
        fragment.openSplash(1);
    }

    /**
     * Switches the shared page to 6; nothing happens when no view model or page LiveData was
     * found.
     */
    private static final void onNavClick(HomeFragment fragment, View view) {
        MutableLiveData state = null;
        AdViewModel vm = fragment.viewModel;
        if (vm != null) {
            state = vm.getCurrentPage();
        }
        if (state != null) {
            state.setValue(6);
        }
    }

    /**
     * Starts SplashActivity with the subject extra and finishes the host, so going back does not
     * return to this screen.
     */
    private void openSplash(int subject) {
        Intent intent = new Intent(requireContext(), SplashActivity.class);
        intent.putExtra("subject", subject);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Only the refresh button is wired here; the other two buttons get their listeners in
     * onCreateView.
     */
    private void setupClickListeners() {
        this.binding.fourthImage.setOnClickListener((view) -> {
            onRefreshClick(this, view);
        });
    }

    // Rebuilds the list of apps that are not on the home screen yet.
    private static final void onRefreshClick(HomeFragment fragment, View it) {
        // Starts from a fresh copy of every app, so earlier removals do not build up. Requires a
        // view model and a non-null home-apps value, because both are dereferenced directly.
        AdViewModel viewModel = fragment.viewModel;
        ArrayList allApps = viewModel.getAllApps();
        viewModel.setAvailableApps(new ArrayList(allApps));

        LiveData homeApps = fragment.viewModel.getHomeApps();
        // For each home entry, every item with the same package name is removed, and entries with
        // no match remove nothing. For example, all apps A, B, C with home apps B leaves A and C;
        // the page is then set to 1.
        for (AppInfo info : (Iterable<AppInfo>) homeApps.getValue()) {
            // Logs the available count before and after each removal.
            Log.d("HomeFragment", "qwe: " + fragment.viewModel.getAvailableApps().size());
            CollectionsKt.removeAll(fragment.viewModel.getAvailableApps(), new ItemMatcher(info));
            Log.d("HomeFragment", "qwee: " + fragment.viewModel.getAvailableApps().size());
        }

        MutableLiveData state = null;
        AdViewModel vm = fragment.viewModel;
        if (vm != null) {
            state = vm.getCurrentPage();
        }
        if (state != null) {
            state.setValue(1);
        }
    }

    /**
     * Takes the view model from the host only when it is a MainActivity returning a non-null
     * model, and otherwise keeps any earlier value. The home apps are observed with the view
     * lifecycle owner, so the observer is removed when the view is destroyed.
     */
    private void observeApps() {
        MainActivity activity = null;
        FragmentActivity parent = getActivity();
        if (parent instanceof MainActivity) {
            activity = (MainActivity) parent;
        }
        if (activity != null) {
            AdViewModel vm = activity.getViewModel();
            if (vm != null) {
                viewModel = vm;
            }
        }

        if (viewModel != null) {
            LiveData data = viewModel.getHomeApps();
            if (data != null) {

                data.observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
                    @Override
                    public Object invoke(Object p1) {
                        update((List) p1);
                        return Unit.INSTANCE;
                    }

                    private void update(List<AppInfo> list) {
                        // Each change rebuilds the whole list: every AppInfo becomes an AppItem
                        // with its icon looked up by package name and the flag set to false, and
                        // the adapter receives the same list instance.
                        items.clear();
                        HomeFragment homeFragment = HomeFragment.this;
                        for (AppInfo it : list) {
                            FragmentActivity context = homeFragment.requireActivity();
                            Drawable drawable = DeviceStatsKt.getAppIcon(context, it.getPackageName());
                            items.add(new AppItem(it.getName(), it.getPackageName(), drawable, false));
                        }
                        adapter.setItems(items);
                    }
                }));
            }
        }
    }

    /**
     * Predicate for CollectionsKt.removeAll that returns true when an item's package name equals
     * the captured AppInfo's. Intrinsics.areEqual counts two null names as equal.
     */
    static final class ItemMatcher extends kotlin.jvm.internal.Lambda implements Function1 {
        final AppInfo info;

        ItemMatcher(AppInfo info) {
            // Declares arity 1 for the Kotlin Lambda base class.
            super(1);
            this.info = info;
        }

        public final Boolean matches(AppItem it) {
            return kotlin.jvm.internal.Intrinsics.areEqual(it.getPackageName(), info.getPackageName());
        }

        @Override
        public Object invoke(Object p1) {
            return matches((AppItem) p1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding already exists. The grid has three columns, and
        // the view model is only fetched by observeApps here, so the refresh handler relies on
        // this having run.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recyclerView.setAdapter(adapter);
        setupClickListeners();
        observeApps();
        super.onViewCreated(view, savedInstanceState);
    }

    public final DashboardBinding getBinding() {
        return binding;
    }

    public final ArrayList getItems() {
        return items;
    }

    public final void setBinding(DashboardBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView tvStr = binding.secondText;
        DeviceStatsKt.setStorageText(tvStr);
        CircularProgressBar strBar = binding.secondaryProgress;
        DeviceStatsKt.setStorageProgress(strBar);
        CircularProgressBar ramBar = binding.mainProgress;
        DeviceStatsKt.setRamProgress(ramBar);
        TextView tvRam = binding.firstText;
        DeviceStatsKt.setRamText(tvRam);
        TextView tvTemperature = binding.thirdText;
        DeviceStatsKt.setTemperatureText(tvTemperature);
        CircularProgressBar temperatureBar = binding.tertiaryProgress;
        DeviceStatsKt.setTemperatureProgress(temperatureBar);
    }

    @Override
    public void onDestroyView() {
        // Each view gets its own banner, so this one's ad is released with its view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment's returned view is added by
        // the fragment manager. The binding is set before setupAds, which adds the banner to
        // binding.linearLayout.
        DashboardBinding inflated = DashboardBinding.inflate(getLayoutInflater(), container, false);
        this.binding = inflated;

        binding.thirdImage.setOnClickListener((view) -> {
            onActionClick(this, view);
        });

        setupAds(getActivity());

        binding.sixthImage.setOnClickListener((v) -> {
            onNavClick(this, v);
        });

        ConstraintLayout root = binding.getRoot();
        return (View) root;
    }
}
