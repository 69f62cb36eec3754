/*
 * Holds the app picker layout's views as typed fields. bind looks up adContainer, recyclerView,
 * doneButton and resetButton in that order and returns a binding only when all are present;
 * otherwise it throws with the first missing ID. inflate creates the layout detached, optionally
 * adds it to parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

/**
 * Binding for the app picker layout: a banner container, the app list and two buttons. It is
 * built only by bind or inflate, and every public field is non-null.
 */
public final class AppSelectBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout adContainer;

    public final RecyclerView recyclerView;

    public final Button doneButton;

    public final Button resetButton;

    private AppSelectBinding(ConstraintLayout rootView, FrameLayout adContainer,
            RecyclerView recyclerView, Button doneButton, Button resetButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.doneButton = doneButton;
        this.resetButton = resetButton;
    }

    public static AppSelectBinding bind(View rootView) {
        // Set before each lookup so the error message can name whichever view was missing first.
        int id;
        id = Ids.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = Ids.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = Ids.doneButton;
                Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (doneButton != null) {
                    id = Ids.resetButton;
                    Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (resetButton != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new AppSelectBinding((ConstraintLayout) rootView, adContainer, recyclerView, doneButton, resetButton);
                    }
                }
            }
        }
        // id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only resetButton is missing, the three earlier lookups succeed, and the
        // message names resetButton's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AppSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated with attachToParent false, so the root is attached at most once, by addView
        // below.
        View root = inflater.inflate(Layouts.appSelect, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
