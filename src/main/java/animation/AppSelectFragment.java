/*
 * Lets the user pick apps from a list and passes the choice to the view model that MainActivity
 * owns. onCreateView inflates and stores the binding. onViewCreated then wires the list, the
 * buttons and the view model, and loads a banner and a full-screen ad when a connection is
 * reported. Done turns the selection into AppInfo records, stores them in the view model and sets
 * its current page to 0. Reset clears the selection and sets the same page, first showing the
 * loaded full-screen ad if there is one. The adapter's selection is the state that both buttons
 * read and clear.
 */
package animation;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.launcher.app.app.launcher.ui.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import ads.ConnectivityChecker;
import app.binding.AppSelectBinding;
import app.callback.SelectableAppCallback;
import app.list.SelectableAppAdapter;
import data.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.AppItem;
import config.AdIds;
import viewmodel.AdViewModel;

public final class AppSelectFragment extends Fragment {
    /**
     * A single adapter lives as long as the fragment, so its selection survives when the view is
     * recreated. Each time the adapter invokes this callback with an item, it only null-checks the
     * item and shows a short toast.
     */
    private final SelectableAppAdapter adapter = new SelectableAppAdapter(new SelectableAppCallback() {
        @Override
        public Unit invoke(AppItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Toast.makeText(AppSelectFragment.this.getContext(), "New App Icon Set", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    });
    /**
     * Created in loadBannerAd, so it stays unset when the activity is null or the device is
     * offline.
     */
    private AdView adview;
    public AppSelectBinding binding;
    /**
     * Borrowed from MainActivity in observeAppList. It stays null before that call, or when the
     * host is another activity.
     */
    private AdViewModel viewModel;

    /**
     * Converts a pixel width to density-independent pixels for the anchored adaptive banner.
     * Example: a 1080 px container at density 2.75 gives 392.7, which the int cast truncates to
     * 392 dp.
     */
    private final AdSize createAdSize(Activity activity) {
        float width;
        DisplayMetrics screenMetrics = getScreenMetrics(activity);
        width = getBinding().adContainer.getWidth();
        // Falls back to the screen width while the container is not laid out yet
        if (width == 0.0f) {
            width = screenMetrics.widthPixels;
        }
        // Density comes from the resources and not from screenMetrics, because on API 30 and above
        // getScreenMetrics fills in only the width and height.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / getResources().getDisplayMetrics().density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdSize(activity, adWidth)");
        return adSize;
    }

    /**
     * On API 30 and above it reads the current window bounds and sets only widthPixels and
     * heightPixels. Older versions get the full metrics of the default display.
     */
    private final DisplayMetrics getScreenMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int i = Build.VERSION.SDK_INT;
        WindowManager windowManager = activity.getWindowManager();
        if (i >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "activity.windowManager.currentWindowMetrics");
            Rect bounds = currentWindowMetrics.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
            displayMetrics.widthPixels = bounds.width();
            displayMetrics.heightPixels = bounds.height();
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * Does nothing for a null activity, which getActivity() returns once the fragment is detached.
     * The unit id and size are set before loadAd, and the view is added to adContainer before the
     * request is sent.
     */
    private final void loadBannerAd(Activity activity) {
        if (activity != null) {
            AdView adView = new AdView(activity);
            this.adview = adView;
            adView.setAdUnitId(getString(AdIds.bannerAdUnitId));
            AdSize createAdSize = createAdSize(activity);
            AdView adView2 = this.adview;
            AdView bannerView = null;
            if (adView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adview");
                adView2 = null;
            }
            adView2.setAdSize(createAdSize);
            Bundle bundle = new Bundle();
            // This bundle is attached as network extras for AdMobAdapter, so the adapter receives
            // the collapsible key with the value bottom.
            bundle.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n            .a\u2026ras)\n            .build()");
            ViewGroup viewGroup = getBinding().adContainer;
            AdView adView3 = this.adview;
            if (adView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adview");
                adView3 = null;
            }
            viewGroup.addView(adView3);
            AdView adView4 = this.adview;
            if (adView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adview");
            } else {
                bannerView = adView4;
            }
            bannerView.loadAd(adRequest);
        }
    }

    /**
     * Items are set only if viewModel is present. On the first onViewCreated it is usually still
     * null because observeAppList runs later. onResume sets the items as well.
     */
    private final void setupRecyclerView() {
        // The layout manager and adapter are set on every view creation, because the RecyclerView
        // is new each time while the adapter instance is reused.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(this.adapter);
        AdViewModel adViewModel = this.viewModel;
        if (adViewModel != null) {
            this.adapter.setItems(adViewModel.getAvailableApps());
        }
    }

    /**
     * The observer ignores updates. Items reach the adapter only through setupRecyclerView and onResume.
     */
    private final void observeAppList() {
        // Only a MainActivity host supplies the view model. Any other host leaves the field with
        // whatever it held before.
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            AdViewModel viewModel = mainActivity.getViewModel();
            if (viewModel != null) {
                this.viewModel = viewModel;
            }
        }
        AdViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            LiveData appListLiveData = viewModel2.getAppListLiveData();
            if (appListLiveData != null) {
                // The observer is tied to the view lifecycle. It is removed when this view is
                // destroyed, and a new one is added on the next onViewCreated.
                appListLiveData.observe(getViewLifecycleOwner(), new ListObserver(ListConsumer.INSTANCE));
            }
        }
    }

    /**
     * Static, with the fragment passed in, because the click listener lambda in
     * setupClickListeners forwards to it.
     */
    private static final void onDoneClick(AppSelectFragment appSelectFragment, View view) {
        Intrinsics.checkNotNullParameter(appSelectFragment, "this$0");
        // The adapter is captured in a local so that the delayed task holds the adapter and not
        // the fragment.
        final SelectableAppAdapter selectableAppAdapter = appSelectFragment.adapter;
        // With nothing selected, the method only shows a toast. Example: two selected items become
        // a two-element AppInfo list, each with the item's name and package, a null first field
        // and a false flag.
        if (selectableAppAdapter.getSelectedItems().size() > 0) {
            List arrayList = new ArrayList();
            for (Object item : selectableAppAdapter.getSelectedItems()) {
                AppItem appItem = (AppItem) item;
                arrayList.add(new AppInfo(null, appItem.getName(), appItem.getPackageName(), false));
            }
            // Unlike Reset, a null view model here quietly skips both storing the list and
            // changing the page, yet the delayed clear below is still scheduled.
            AdViewModel adViewModel = appSelectFragment.viewModel;
            if (adViewModel != null) {
                adViewModel.setSelectedApps(arrayList);
            }
            AdViewModel adViewModel2 = appSelectFragment.viewModel;
            MutableLiveData bottomSheetBehavior = null;
            if (adViewModel2 != null) {
                bottomSheetBehavior = adViewModel2.getCurrentPage();
            }
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setValue(0);
            }
            // The selection is cleared a few seconds later
            new Handler(Looper.getMainLooper()).postDelayed(() -> clearSelection(selectableAppAdapter), 3000L);
            return;
        }
        Toast.makeText(appSelectFragment.requireContext(), "Minimum one app should be Select", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears only the adapter's selection collection and leaves the displayed items as they are.
     */
    private static final void clearSelection(SelectableAppAdapter selectableAppAdapter) {
        Intrinsics.checkNotNullParameter(selectableAppAdapter, "$it");
        selectableAppAdapter.getSelectedItems().clear();
    }

    /**
     * Unlike IconDetailFragment's close path, this one throws when viewModel or its current
     * page is null.
     */
    private static final void onResetClick(AppSelectFragment appSelectFragment, View view) {
        Intrinsics.checkNotNullParameter(appSelectFragment, "this$0");
        // A loaded ad is shown first; the selection is reset once it is done
        if (AdManager.loadedAd != null) {
            // The reset then runs from the ad's completion callback, so it uses viewModel as it
            // stands at that moment.
            AdManager.showAd(appSelectFragment.requireActivity(), () -> resetSelection(appSelectFragment));
            return;
        }
        // Same three steps as resetSelection, run at once when no full-screen ad is loaded.
        appSelectFragment.adapter.getSelectedItems().clear();
        AdViewModel adViewModel = appSelectFragment.viewModel;
        Intrinsics.checkNotNull(adViewModel);
        MutableLiveData bottomSheetBehavior = adViewModel.getCurrentPage();
        Intrinsics.checkNotNull(bottomSheetBehavior);
        bottomSheetBehavior.setValue(0);
    }

    /**
     * The deferred form of onResetClick's no-ad branch, passed to AdManager.showAd as its
     * completion callback.
     */
    private static final void resetSelection(AppSelectFragment appSelectFragment) {
        Intrinsics.checkNotNullParameter(appSelectFragment, "this$0");
        appSelectFragment.adapter.getSelectedItems().clear();
        AdViewModel adViewModel = appSelectFragment.viewModel;
        Intrinsics.checkNotNull(adViewModel);
        MutableLiveData bottomSheetBehavior = adViewModel.getCurrentPage();
        Intrinsics.checkNotNull(bottomSheetBehavior);
        bottomSheetBehavior.setValue(0);
    }

    /**
     * Requires viewModel to be set, so it throws if observeAppList found no MainActivity view
     * model. An empty available-app list leaves the adapter's previous items in place; a non-empty
     * one replaces them.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AdViewModel adViewModel = this.viewModel;
        Intrinsics.checkNotNull(adViewModel);
        if (adViewModel.getAvailableApps().size() > 0) {
            SelectableAppAdapter selectableAppAdapter = this.adapter;
            AdViewModel adViewModel2 = this.viewModel;
            Intrinsics.checkNotNull(adViewModel2);
            selectableAppAdapter.setItems(adViewModel2.getAvailableApps());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupRecyclerView reads viewModel before observeAppList sets it. Every step here needs
        // the binding from onCreateView.
        setupRecyclerView();
        onDataReady();
        setupClickListeners();
        observeAppList();
        // Both ad loads need the root view's context to report a connection. The full-screen load
        // is also gated by a second check on getContext().
        if (ConnectivityChecker.isConnected(getBinding().getRoot().getContext())) {
            loadBannerAd(getActivity());
            if (ConnectivityChecker.isConnected(getContext())) {
                AdManager.loadAd(getContext(), getActivity(), getString(AdIds.fullScreenAdUnitId));
            }
        }
        // super.onViewCreated runs last, after all the setup above.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Throws an uninitialized-property exception when read before onCreateView has stored the
     * binding.
     */
    public final AppSelectBinding getBinding() {
        AppSelectBinding adAppSelectBinding = this.binding;
        if (adAppSelectBinding != null) {
            return adAppSelectBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Empty. onViewCreated calls it between setupRecyclerView and setupClickListeners.
     */
    public final void onDataReady() {
    }

    /**
     * The parameter check rejects a null binding.
     */
    public final void setBinding(AppSelectBinding adAppSelectBinding) {
        Intrinsics.checkNotNullParameter(adAppSelectBinding, "<set-?>");
        this.binding = adAppSelectBinding;
    }

    /**
     * Inflates with the fragment's own getLayoutInflater() rather than the inflater argument, and
     * attaches nothing to container. The returned root is the binding's ConstraintLayout.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppSelectBinding inflated = AppSelectBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, container, false)");
        setBinding(inflated);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Both listeners capture this fragment and forward to the static handlers.
     */
    private final void setupClickListeners() {
        getBinding().doneButton.setOnClickListener(view -> onDoneClick(this, view));
        getBinding().resetButton.setOnClickListener(view -> onResetClick(this, view));
    }
}
