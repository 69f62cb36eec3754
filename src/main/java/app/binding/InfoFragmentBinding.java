/*
 * Binds the info dialog layout, whose only required view is closeButton. bind returns a binding
 * when that button is found under the root and throws with its resource name otherwise. inflate
 * creates the layout detached, adds it to parent if asked, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

/**
 * Binding for the info dialog layout with its close button. It is built only by bind or inflate,
 * and its field is non-null.
 */
public final class InfoFragmentBinding {
    private final ConstraintLayout rootView;

    public final Button closeButton;

    private InfoFragmentBinding(ConstraintLayout rootView, Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public static InfoFragmentBinding bind(View rootView) {
        int id;
        id = Ids.closeButton;
        Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new InfoFragmentBinding((ConstraintLayout) rootView, closeButton);
        }
        // id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // With a single lookup, the message always names closeButton's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false here keeps inflate from attaching the root; only addView below attaches
        // it.
        View root = inflater.inflate(Layouts.infoFragment, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
