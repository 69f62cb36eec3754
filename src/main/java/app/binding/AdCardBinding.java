/*
 * Binds the ad card layout: eleven required child views found beneath a ConstraintLayout root and
 * exposed as public final fields. inflate builds Layouts.adCard, optionally attaches it, then
 * hands the root to bind, which either returns a complete instance or throws with the name of the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import res.Ids;
import res.Layouts;

/**
 * Every field of an instance is non-null, since the only constructor is private and bind calls it
 * only after all eleven lookups succeed.
 */
public final class AdCardBinding {
    private final ConstraintLayout rootView;

    public final TextView headlineText;

    public final AdView adView;

    public final ImageView iconImage;

    public final TextView bodyText;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final Guideline guidelineEnd;

    public final TextView priceText;

    public final TextView storeText;

    public final ImageView mediaImage;

    /**
     * Read from Ids.secondText rather than an ID named after the field, so layout changes must
     * follow that constant.
     */
    public final TextView actionText;

    private AdCardBinding(ConstraintLayout rootView, TextView headlineText, AdView adView,
            ImageView iconImage, TextView bodyText, Guideline guidelineStart,
            Guideline guidelineTop, Guideline guidelineEnd, TextView priceText,
            TextView storeText, ImageView mediaImage, TextView actionText) {
        this.rootView = rootView;
        this.headlineText = headlineText;
        this.adView = adView;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.priceText = priceText;
        this.storeText = storeText;
        this.mediaImage = mediaImage;
        this.actionText = actionText;
    }

    /**
     * The lookup order is headline, ad view, icon, body, three guidelines, price, store, media,
     * then action, each nested in the previous null check. id tracks the ID being tried so the
     * failure path can name it. For example, if the first three resolve and bodyText does not, id
     * stays Ids.bodyText.
     */
    public static AdCardBinding bind(View rootView) {
        int id;
        id = Ids.headlineText;
        TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headlineText != null) {
            id = Ids.adView;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView != null) {
                id = Ids.adIconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = Ids.bodyText;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (bodyText != null) {
                        id = Ids.topGuideline;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guidelineStart != null) {
                            id = Ids.middleGuideline;
                            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guidelineTop != null) {
                                id = Ids.bottomGuideline;
                                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (guidelineEnd != null) {
                                    id = Ids.priceText;
                                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = Ids.storeText;
                                        TextView storeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (storeText != null) {
                                            id = Ids.mediaImage;
                                            ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (mediaImage != null) {
                                                id = Ids.secondText;
                                                TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (actionText != null) {
                                                    // Casting rootView to ConstraintLayout here throws
                                                    // ClassCastException if the layout's root is some
                                                    // other type.
                                                    return new AdCardBinding((ConstraintLayout) rootView, headlineText, adView, iconImage, bodyText, guidelineStart, guidelineTop, guidelineEnd, priceText, storeText, mediaImage, actionText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through here whenever any lookup returned null. getResourceName turns the
        // stored id into a readable name for the message, and throws Resources.NotFoundException
        // if the ID is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a non-null parent when attachToParent is true, since addView is called on it.
     */
    public static AdCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false returns the card's own root, with parent used only for
        // layout params.
        View root = inflater.inflate(Layouts.adCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a bind failure leaves the view attached.
        return bind(root);
    }

    /**
     * Returns the root that bind received.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
