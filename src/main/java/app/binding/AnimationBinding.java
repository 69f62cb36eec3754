/*
 * Holds the four views of the boost layout as typed fields. bind checks adView, titleText, appIcon
 * and progressText in that order and builds the binding only if none is missing. inflate creates
 * the layout detached from parent, adds it when asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import res.Ids;
import res.Layouts;

/**
 * Binding for the boost layout: the app's icon and name, a progress text and a banner AdView. It
 * is built only by bind or inflate, and every public field is non-null.
 */
public final class AnimationBinding {
    private final ConstraintLayout rootView;

    public final AdView adView;

    public final TextView titleText;

    public final ImageView appIcon;

    public final TextView progressText;

    private AnimationBinding(ConstraintLayout rootView, AdView adView, TextView titleText,
            ImageView appIcon, TextView progressText) {
        this.rootView = rootView;
        this.adView = adView;
        this.titleText = titleText;
        this.appIcon = appIcon;
        this.progressText = progressText;
    }

    public static AnimationBinding bind(View rootView) {
        // Updated before each lookup, so on failure it names the first view that was not found.
        int id;
        id = Ids.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = Ids.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = Ids.appIcon;
                ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (appIcon != null) {
                    id = Ids.progressText;
                    TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (progressText != null) {
                        // Casts the root to ConstraintLayout, which fails with ClassCastException
                        // for any other root type.
                        return new AnimationBinding((ConstraintLayout) rootView, adView, titleText, appIcon, progressText);
                    }
                }
            }
        }
        // id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout with adView and titleText but no appIcon throws with the appIcon
        // resource name, and progressText is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AnimationBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // False keeps inflate from attaching the root, while parent still supplies its layout
        // params.
        View root = inflater.inflate(Layouts.animation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent in this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
