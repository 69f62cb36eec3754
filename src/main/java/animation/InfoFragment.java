/*
 * Shows a dialog with a fixed layout and a single action, dismissing itself when the close button
 * is clicked. Reading the binding through getBinding is valid from onCreateView onward.
 */
package animation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.binding.InfoFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog whose layout comes from InfoFragmentBinding. Its close button is wired in onViewCreated,
 * so it needs the binding that onCreateView has already stored.
 */
public final class InfoFragment extends DialogFragment {
    /**
     * Public and writable through setBinding. It stays null until onCreateView runs.
     */
    public InfoFragmentBinding binding;

    // Closes the dialog
    private static final void onBackClick(InfoFragment infoFragment, View view) {
        Intrinsics.checkNotNullParameter(infoFragment, "this$0");
        infoFragment.dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and not attached to container. DialogFragment
        // places the returned root inside its dialog.
        InfoFragmentBinding inflated = InfoFragmentBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, container, false)");
        setBinding(inflated);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unlike the other fragments here, super runs before the listener is attached.
        super.onViewCreated(view, savedInstanceState);
        getBinding().closeButton.setOnClickListener(view1 -> onBackClick(this, view1));
    }

    /**
     * Throws when read before onCreateView has stored the binding.
     */
    public final InfoFragmentBinding getBinding() {
        InfoFragmentBinding adAppInfoBinding = this.binding;
        if (adAppInfoBinding != null) {
            return adAppInfoBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(InfoFragmentBinding adAppInfoBinding) {
        Intrinsics.checkNotNullParameter(adAppInfoBinding, "<set-?>");
        this.binding = adAppInfoBinding;
    }
}
