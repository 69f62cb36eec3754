/*
 * Wraps the consent layout's root so callers reach it through getRoot. inflate builds the view
 * tree, while bind only casts and looks up no children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Layouts;

/**
 * Binding for the consent screen layout, which has only its root.
 */
public final class ActivityConsentBinding {
    private final ConstraintLayout rootView;

    private ActivityConsentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityConsentBinding bind(View rootView) {
        // The cast throws ClassCastException if the view is not a ConstraintLayout, so the
        // layout's root element must stay one.
        return new ActivityConsentBinding((ConstraintLayout) rootView);
    }

    public static ActivityConsentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached, so the caller must add
        // it somewhere itself.
        View root = inflater.inflate(Layouts.activityConsent, null, false);
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
