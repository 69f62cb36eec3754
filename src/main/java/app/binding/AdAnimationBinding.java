/*
 * Holds typed references to the eighteen required child views of the ad animation layout, plus its
 * ConstraintLayout root. Callers either call inflate, which builds Layouts.adAnimation, optionally
 * adds it to a parent and passes the root to bind, or call bind directly on a root inflated
 * elsewhere. bind looks up every child by its Ids constant in a fixed order. It either returns a
 * fully populated instance or throws naming the first ID it could not find, so no field of a
 * returned object is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import res.Ids;
import res.Layouts;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, after all lookups succeed.
 */
public final class AdAnimationBinding {
    /**
     * Kept private so callers reach it through getRoot; it is the same object that was passed to
     * bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AdView adView;

    public final TextView titleText;

    /**
     * Declared as AppCompatButton, so the view at Ids.actionButton must be an AppCompatButton or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    public final AppCompatButton actionButton;

    public final ImageView iconImage;

    public final ConstraintLayout contentLayout;

    /**
     * The five guidelines are bound like any other view, so removing one from the layout makes
     * bind fail even if no code reads the field.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final Guideline guidelineMiddle;

    public final Guideline guidelineBottom;

    public final Guideline guidelineEnd;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final LottieAnimationView animationView;

    public final TextView bodyText;

    public final ImageView thirdImage;

    public final AppCompatTextView captionText;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Private so that an instance can only come from bind, which passes only non-null references;
     * it just copies them and does no checks of its own.
     */
    private AdAnimationBinding(ConstraintLayout rootView, AdView adView, TextView titleText,
            AppCompatButton actionButton, ImageView iconImage, ConstraintLayout contentLayout,
            Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineMiddle,
            Guideline guidelineBottom, Guideline guidelineEnd, ImageView firstImage,
            ImageView secondImage, LottieAnimationView animationView, TextView bodyText,
            ImageView thirdImage, AppCompatTextView captionText, TextView firstText,
            TextView secondText) {
        this.rootView = rootView;
        this.adView = adView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.animationView = animationView;
        this.bodyText = bodyText;
        this.thirdImage = thirdImage;
        this.captionText = captionText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Searches below rootView for each required ID, with each lookup nested inside the previous
     * one's null check, so the first missing view skips all later lookups. The local id is
     * overwritten before every lookup and so, on failure, still holds the ID that returned null.
     * rootView itself must be a ConstraintLayout, because the final step casts it.
     */
    public static AdAnimationBinding bind(View rootView) {
        int id;
        id = Ids.adView;
        // findChildViewById returns null when no view beneath rootView has this ID, which the null
        // checks test for; a match of the wrong class fails at the cast instead.
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = Ids.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = Ids.actionButton;
                AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = Ids.iconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = Ids.adContentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = Ids.startGuideline;
                            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guidelineStart != null) {
                                id = Ids.topGuideline;
                                Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (guidelineTop != null) {
                                    id = Ids.middleGuideline;
                                    Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guidelineMiddle != null) {
                                        id = Ids.bottomGuideline;
                                        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (guidelineBottom != null) {
                                            id = Ids.endGuideline;
                                            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (guidelineEnd != null) {
                                                id = Ids.starImage;
                                                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstImage != null) {
                                                    id = Ids.secondaryImage;
                                                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondImage != null) {
                                                        id = Ids.animationView;
                                                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                        if (animationView != null) {
                                                            id = Ids.animationBodyText;
                                                            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (bodyText != null) {
                                                                id = Ids.mediaImage;
                                                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (thirdImage != null) {
                                                                    id = Ids.captionText;
                                                                    AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (captionText != null) {
                                                                        id = Ids.firstText;
                                                                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (firstText != null) {
                                                                            id = Ids.secondText;
                                                                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondText != null) {
                                                                                // Reached only when all eighteen lookups returned a
                                                                                // view; the root cast happens here, after the
                                                                                // children are found, so a wrong root type throws
                                                                                // even with every child present.
                                                                                return new AdAnimationBinding((ConstraintLayout) rootView, adView, titleText, actionButton, iconImage, contentLayout, guidelineStart, guidelineTop, guidelineMiddle, guidelineBottom, guidelineEnd, firstImage, secondImage, animationView, bodyText, thirdImage, captionText, firstText, secondText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if adView and titleText are found
        // but actionButton is not, id still equals Ids.actionButton and the message names that
        // entry in its package:type/entry form. getResourceName itself throws
        // Resources.NotFoundException if rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    public static AdAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than parent
        // and uses parent, if given, only to build layout params; attaching is done by hand below.
        View root = inflater.inflate(Layouts.adAnimation, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws, the view has already been added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view that bind received, as a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
