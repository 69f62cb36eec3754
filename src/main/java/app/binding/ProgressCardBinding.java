/*
 * Binds the progress card layout: a ConstraintLayout root holding two nested ConstraintLayouts,
 * three guidelines, two images, a CircularProgressBar, two RelativeLayouts and two text views.
 * inflate builds Layouts.progressCard, attaches it to parent only on request and passes the root
 * to bind. bind finds the twelve children in a fixed order and returns an instance only when all
 * of them exist; otherwise it throws with the first missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import res.Ids;
import res.Layouts;

/**
 * The private constructor and final fields mean an instance is built once, by bind, with every
 * reference already checked for null.
 */
public final class ProgressCardBinding {
    private final ConstraintLayout rootView;

    /**
     * Read from Ids.cardLayout, while footerLayout below is read from Ids.contentLayout, so layout
     * changes must follow those constants rather than the field names.
     */
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final Guideline guidelineEnd;

    public final ImageView firstImage;

    public final ImageView secondImage;

    /**
     * Cast to the library's CircularProgressBar type in bind, so the layout must declare that
     * class at Ids.progressBar.
     */
    public final CircularProgressBar progressBar;

    public final RelativeLayout firstRelativeLayout;

    public final RelativeLayout secondRelativeLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private ProgressCardBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, Guideline guidelineStart, Guideline guidelineTop,
            Guideline guidelineEnd, ImageView firstImage, ImageView secondImage,
            CircularProgressBar progressBar, RelativeLayout firstRelativeLayout,
            RelativeLayout secondRelativeLayout, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each of the twelve lookups is nested under the previous one's success, and id is set before
     * each, so the failure path reports the earliest missing ID. Example: with the two layouts and
     * three guidelines present but nothing at Ids.secondaryImage, the sixth lookup returns null,
     * every later lookup is skipped, and the exception names secondaryImage.
     */
    public static ProgressCardBinding bind(View rootView) {
        int id;
        id = Ids.cardLayout;
        // findChildViewById searches only beneath rootView and returns null when nothing has the
        // ID; a view of another class fails at the cast instead.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = Ids.contentLayout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout != null) {
                id = Ids.cardStartGuideline;
                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guidelineStart != null) {
                    id = Ids.cardTopGuideline;
                    Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guidelineTop != null) {
                        id = Ids.cardEndGuideline;
                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guidelineEnd != null) {
                            id = Ids.secondaryImage;
                            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (firstImage != null) {
                                id = Ids.cardSecondImage;
                                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (secondImage != null) {
                                    id = Ids.progressBar;
                                    CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = Ids.cardFirstRelativeLayout;
                                        RelativeLayout firstRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (firstRelativeLayout != null) {
                                            id = Ids.cardSecondRelativeLayout;
                                            RelativeLayout secondRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (secondRelativeLayout != null) {
                                                id = Ids.cardTitleText;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = Ids.subtitleText;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        // The root is cast last, so a non-ConstraintLayout
                                                        // root throws ClassCastException even when all
                                                        // twelve children were found.
                                                        return new ProgressCardBinding((ConstraintLayout) rootView, contentLayout, footerLayout, guidelineStart, guidelineTop, guidelineEnd, firstImage, secondImage, progressBar, firstRelativeLayout, secondRelativeLayout, titleText, subtitleText);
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
        // getResourceName converts the failing id to its full resource name, throwing
        // Resources.NotFoundException if rootView's resources lack it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A non-null parent is required when attachToParent is true.
     */
    public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot false returns the card's root and lets parent, if any, supply layout
        // params.
        View root = inflater.inflate(Layouts.progressCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a failure here leaves the view attached.
        return bind(root);
    }

    /**
     * Returns the root stored by bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
