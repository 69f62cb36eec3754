/*
 * Shows the app currently selected in MainActivity's view model, with its name, package name and
 * icon, and offers two actions. The close control sets the view model's current page to 4, after
 * the loaded full-screen ad if there is one. The action button launches the selected package and
 * then sets the same page. onViewCreated runs observeViewModel, which sets the view model the
 * click handlers read, and requests ads only when a connection is reported.
 */
package animation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.game.launcher.app.app.launcher.ui.MainActivity;
import com.google.android.gms.ads.AdRequest;

import ads.AdManager;
import ads.ConnectivityChecker;
import app.binding.AdAnimationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.AppItem;
import config.AdIds;
import ui.stats.DeviceStatsKt;
import viewmodel.AdViewModel;

public final class IconDetailFragment extends Fragment {
    public AdAnimationBinding binding;
    /**
     * Taken from MainActivity in observeViewModel. It is null until then, or when the host is
     * another activity.
     */
    private AdViewModel viewModel;

    /**
     * A host that is not MainActivity, or one that returns a null view model, leaves the field as
     * it was. Observing is skipped while the field is null.
     */
    private final void observeViewModel() {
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
            LiveData selectedApp = viewModel2.getSelectedApp();
            if (selectedApp != null) {
                // Bound to the view lifecycle, so updates stop when the view is destroyed. A null
                // app is ignored, which leaves the previous title, body and icon on screen.
                selectedApp.observe(getViewLifecycleOwner(), new LambdaObserver(new Function1<AppItem, Unit>() {
                    @Override
                    public Unit invoke(AppItem appItem) {
                        if (appItem != null) {
                            getBinding().titleText.setText(appItem.getName());
                            getBinding().bodyText.setText(appItem.getPackageName());
                            getBinding().iconImage.setImageDrawable(appItem.getIcon());
                        }
                        return Unit.INSTANCE;
                    }
                }));
            }
        }
    }

    /**
     * Runs after the full-screen ad ends. It does nothing when the view model or its current
     * page is null.
     */
    private static final void openBoostPage(IconDetailFragment iconDetailFragment) {
        Intrinsics.checkNotNullParameter(iconDetailFragment, "this$0");
        AdViewModel adViewModel = iconDetailFragment.viewModel;
        MutableLiveData bottomSheetBehavior = null;
        if (adViewModel != null) {
            bottomSheetBehavior = adViewModel.getCurrentPage();
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setValue(4);
        }
    }

    /**
     * Both paths pass the same 4 to setValue. Without a loaded ad that happens at once.
     */
    private static final void onCloseClick(IconDetailFragment iconDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(iconDetailFragment, "this$0");
        // A loaded ad is shown first; the boost page opens once it is done
        if (AdManager.loadedAd != null) {
            // The page change then happens inside the ad's completion callback.
            AdManager.showAd(iconDetailFragment.requireActivity(), () -> openBoostPage(iconDetailFragment));
            return;
        }
        AdViewModel adViewModel = iconDetailFragment.viewModel;
        MutableLiveData bottomSheetBehavior = null;
        if (adViewModel != null) {
            bottomSheetBehavior = adViewModel.getCurrentPage();
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setValue(4);
        }
    }

    /**
     * Requires a view model and a non-null selected app. If either is missing it throws before
     * anything launches. The selected app's package is launched, then setValue gets 4 as on close.
     */
    private static final void onLaunchClick(IconDetailFragment iconDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(iconDetailFragment, "this$0");
        // requireContext throws when the fragment is not attached to a context.
        Context context = iconDetailFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AdViewModel adViewModel = iconDetailFragment.viewModel;
        Intrinsics.checkNotNull(adViewModel);
        // The LiveData's current value is read directly rather than through the observer, and is
        // then cast to AppItem.
        Object selected = adViewModel.getSelectedApp().getValue();
        Intrinsics.checkNotNull(selected);
        DeviceStatsKt.launchApp(context, ((AppItem) selected).getPackageName());
        AdViewModel adViewModel2 = iconDetailFragment.viewModel;
        MutableLiveData bottomSheetBehavior = null;
        if (adViewModel2 != null) {
            bottomSheetBehavior = adViewModel2.getCurrentPage();
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setValue(4);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        observeViewModel();
        // secondImage serves as the close control and actionButton as the launch control.
        getBinding().secondImage.setOnClickListener(view1 -> onCloseClick(this, view1));
        getBinding().actionButton.setOnClickListener(view1 -> onLaunchClick(this, view1));
        // Both ad loads are skipped when offline. The second check uses getContext(), not the root view's
        // context.
        if (ConnectivityChecker.isConnected(getBinding().getRoot().getContext())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            // The banner is the layout's own adView, loaded with a plain request that carries no
            // extras.
            getBinding().adView.loadAd(adRequest);
            if (ConnectivityChecker.isConnected(getContext())) {
                AdManager.loadAd(getContext(), getActivity(), getString(AdIds.fullScreenAdUnitId));
            }
        }
        // super.onViewCreated runs after all the setup above.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Throws when read before onCreateView has stored the binding.
     */
    public final AdAnimationBinding getBinding() {
        AdAnimationBinding adAnimationBinding = this.binding;
        if (adAnimationBinding != null) {
            return adAnimationBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(AdAnimationBinding adAnimationBinding) {
        Intrinsics.checkNotNullParameter(adAnimationBinding, "<set-?>");
        this.binding = adAnimationBinding;
    }

    /**
     * Inflates through getLayoutInflater() rather than the layoutInflater argument, and does not
     * attach to viewGroup.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AdAnimationBinding inflated = AdAnimationBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, container, false)");
        setBinding(inflated);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
