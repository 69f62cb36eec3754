/*
 * Wraps the about layout's views in typed fields. bind looks up each required child by ID in a
 * fixed order and returns a binding only when all six exist; otherwise it throws, naming the first
 * missing ID. inflate builds the layout without attaching it, attaches it on request, and then
 * binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import res.Ids;
import res.Layouts;

/**
 * Binding for the about layout: five buttons and a banner AdView. It is built only by bind or
 * inflate, and every public field is non-null.
 */
public final class AboutBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final Button backButton;

    public final Button shareButton;

    public final Button rateButton;

    public final Button privacyButton;

    public final Button infoButton;

    public final AdView adView;

    private AboutBinding(ConstraintLayout rootView, Button backButton, Button shareButton,
            Button rateButton, Button privacyButton, Button infoButton, AdView adView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.privacyButton = privacyButton;
        this.infoButton = infoButton;
        this.adView = adView;
    }

    public static AboutBinding bind(View rootView) {
        // Reassigned before each lookup, so after a failed lookup it still holds the ID of the
        // missing view.
        int id;
        id = Ids.backButton;
        // findChildViewById searches the root's descendants; a null result skips every later
        // lookup.
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = Ids.shareButton;
            Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (shareButton != null) {
                id = Ids.rateButton;
                Button rateButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (rateButton != null) {
                    id = Ids.privacyButton;
                    Button privacyButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (privacyButton != null) {
                        id = Ids.infoButton;
                        Button infoButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (infoButton != null) {
                            id = Ids.adView;
                            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
                            if (adView != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout.
                                return new AboutBinding((ConstraintLayout) rootView, backButton, shareButton, rateButton, privacyButton, infoButton, adView);
                            }
                        }
                    }
                }
            }
        }
        // id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if backButton and shareButton are found but rateButton is not, id is
        // Ids.rateButton, and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent gives the root its layout params, while false keeps inflate from
        // attaching it; attachment happens only through addView below.
        View root = inflater.inflate(Layouts.about, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
