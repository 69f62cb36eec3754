/*
 * Shows a RAM usage card whose text and circular ring are filled by DeviceStatsKt and refreshed on
 * every resume. onCreateView inflates the binding, and onViewCreated then takes the shared view
 * model from a MainActivity host and wires the boost button. Pressing that button sets the view
 * model's current page to 0 and leaves the actual page switch to whatever observes that LiveData.
 */
package animation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.binding.ProgressCardBinding;

import com.game.launcher.app.app.launcher.ui.MainActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import viewmodel.AdViewModel;

import ui.stats.DeviceStatsKt;

public final class StatusFragment extends Fragment {
    private AdViewModel viewModel;
    public ProgressCardBinding binding;
    /**
     * Nothing happens when no view model was found, since both the model and its page LiveData are
     * null-checked first.
     */
    private static final void onBoostClick(StatusFragment fragment, View view) {
        MutableLiveData state = null;
        AdViewModel vm = fragment.viewModel;
        if (vm != null) {
            state = vm.getCurrentPage();
        }
        if (state != null) {
            state.setValue(0);
        }
    }
    private void updateRamViews() {
        TextView ramText = binding.subtitleText;
        DeviceStatsKt.setRamText(ramText);
        CircularProgressBar ramCircle = binding.progressBar;
        DeviceStatsKt.setRamProgress(ramCircle);
    }
    /**
     * Keeps any earlier view model when the host is not a MainActivity or returns null.
     */
    private void loadViewModel() {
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
    }
    @Override
    public void onResume() {
        super.onResume();
        updateRamViews();
    }

    public final ProgressCardBinding getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the click listener is set, so the view model is already looked up when the
        // first click can arrive.
        loadViewModel();
        super.onViewCreated(view, savedInstanceState);
        binding.firstImage.setOnClickListener((view1) -> {
            onBoostClick(this, view1);
        });
    }

    public final void setBinding(ProgressCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view.
        ProgressCardBinding inflated = ProgressCardBinding.inflate(getLayoutInflater(), container, false);
        this.binding = inflated;
        ConstraintLayout root = binding.getRoot();
        return (View) root;
    }
}
