/*
 * Holds one language row's views as typed fields. bind looks up radioButton, nameText, flagView
 * and itemLayout in that order and returns a binding only if every one is found, or else throws
 * with the first missing ID. inflate builds the row detached from parent, adds it on request, then
 * binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

/**
 * Binding for a language row: a clickable row layout with a flag, a name and a radio button. It
 * is built only by bind or inflate, and every public field is non-null.
 */
public final class LanguageItemBinding {
    private final ConstraintLayout rootView;

    public final RadioButton radioButton;

    public final TextView nameText;

    public final ImageView flagView;

    public final LinearLayout itemLayout;

    private LanguageItemBinding(ConstraintLayout rootView, RadioButton radioButton,
            TextView nameText, ImageView flagView, LinearLayout itemLayout) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.nameText = nameText;
        this.flagView = flagView;
        this.itemLayout = itemLayout;
    }

    public static LanguageItemBinding bind(View rootView) {
        // Reassigned before each lookup so a failure reports the right view.
        int id;
        id = Ids.radioButton;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioButton != null) {
            id = Ids.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = Ids.flagView;
                ImageView flagView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (flagView != null) {
                    id = Ids.itemLayout;
                    LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (itemLayout != null) {
                        // The root must be a ConstraintLayout; any other type throws
                        // ClassCastException here.
                        return new LanguageItemBinding((ConstraintLayout) rootView, radioButton, nameText, flagView, itemLayout);
                    }
                }
            }
        }
        // id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a row layout without flagView throws with that resource name, and itemLayout is
        // not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Parent gives layout params but does not receive the view, because attachToParent is
        // handled by addView below.
        View root = inflater.inflate(Layouts.languageItem, parent, false);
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
