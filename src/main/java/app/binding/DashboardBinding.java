/*
 * Binds the dashboard layout: a ConstraintLayout root with twenty-two required descendants. These
 * include three CircularProgressBar views, a RecyclerView, nested linear, relative and constraint
 * layouts, four guidelines, images and text views. inflate creates Layouts.dashboard, optionally
 * adds it to a parent and calls bind; bind can also be used directly on an already inflated root.
 * bind resolves the children in one fixed order and either returns an instance whose fields are
 * all non-null or throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import res.Ids;
import res.Layouts;

/**
 * Only the static bind creates instances, through the private constructor, and the fields never
 * change afterwards, so a binding stays tied to the one view tree it was made from.
 */
public final class DashboardBinding {
    /**
     * Private and reachable through getRoot; holds the same object that was given to bind.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout linearLayout;

    public final ImageView firstImage;

    public final RelativeLayout relativeLayout;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * A ConstraintLayout nested inside the root; the cast in bind requires that type or a subclass
     * at Ids.contentLayout.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView fourthImage;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final Guideline guidelineEnd;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    /**
     * The three progress fields share the CircularProgressBar type but are separate views, found
     * under Ids.mainProgress, Ids.secondaryProgress and Ids.tertiaryProgress.
     */
    public final CircularProgressBar mainProgress;

    /**
     * Only found and stored here; bind sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;

    public final CircularProgressBar secondaryProgress;

    public final CircularProgressBar tertiaryProgress;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Takes twenty-three references, the root first and then the children in the same order bind
     * looks them up. It copies them into the fields with no checks, relying on bind to pass only
     * non-null values.
     */
    private DashboardBinding(ConstraintLayout rootView, LinearLayout linearLayout,
            ImageView firstImage, RelativeLayout relativeLayout, ImageView secondImage,
            ImageView thirdImage, ConstraintLayout contentLayout, ImageView fourthImage,
            Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom,
            Guideline guidelineEnd, ImageView fifthImage, ImageView sixthImage,
            CircularProgressBar mainProgress, RecyclerView recyclerView,
            CircularProgressBar secondaryProgress, CircularProgressBar tertiaryProgress,
            TextView titleText, ImageView iconImage, TextView firstText, TextView secondText,
            TextView thirdText) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.firstImage = firstImage;
        this.relativeLayout = relativeLayout;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.fourthImage = fourthImage;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.mainProgress = mainProgress;
        this.recyclerView = recyclerView;
        this.secondaryProgress = secondaryProgress;
        this.tertiaryProgress = tertiaryProgress;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Uses a chain of twenty-two nested null checks: each lookup runs only if every earlier one
     * found its view. The int id is reassigned just before each lookup, so after the chain it
     * names the lookup that returned null. Because the chain stops at the first gap, a layout
     * missing several views reports only the earliest one in this order.
     */
    public static DashboardBinding bind(View rootView) {
        int id;
        id = Ids.adView;
        // ViewBindings.findChildViewById searches the views beneath rootView and returns null, not
        // an exception, when the ID is absent. A view found with a different class fails at this
        // cast with ClassCastException.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = Ids.dashboardFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = Ids.dashboardRelativeLayout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout != null) {
                    id = Ids.dashboardSecondImage;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (secondImage != null) {
                        id = Ids.dashboardThirdImage;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thirdImage != null) {
                            id = Ids.contentLayout;
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = Ids.dashboardFourthImage;
                                ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (fourthImage != null) {
                                    id = Ids.bottomGuideline;
                                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guidelineStart != null) {
                                        id = Ids.dashboardTopGuideline;
                                        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (guidelineTop != null) {
                                            id = Ids.dashboardBottomGuideline;
                                            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (guidelineBottom != null) {
                                                id = Ids.dashboardEndGuideline;
                                                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineEnd != null) {
                                                    id = Ids.dashboardFifthImage;
                                                    ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fifthImage != null) {
                                                        id = Ids.dashboardSixthImage;
                                                        ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sixthImage != null) {
                                                            id = Ids.mainProgress;
                                                            // The progress bars are cast to the library's
                                                            // CircularProgressBar, so the layout must declare
                                                            // that class at these IDs.
                                                            CircularProgressBar mainProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                            if (mainProgress != null) {
                                                                id = Ids.recyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (recyclerView != null) {
                                                                    id = Ids.secondaryProgress;
                                                                    CircularProgressBar secondaryProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondaryProgress != null) {
                                                                        id = Ids.tertiaryProgress;
                                                                        CircularProgressBar tertiaryProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tertiaryProgress != null) {
                                                                            id = Ids.dashboardTitleText;
                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleText != null) {
                                                                                id = Ids.mediaImage;
                                                                                // iconImage is read from Ids.mediaImage, and
                                                                                // firstText below from Ids.subtitleText, so the IDs,
                                                                                // not the field names, decide which views these
                                                                                // fields hold.
                                                                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (iconImage != null) {
                                                                                    id = Ids.subtitleText;
                                                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (firstText != null) {
                                                                                        id = Ids.dashboardSecondText;
                                                                                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (secondText != null) {
                                                                                            id = Ids.dashboardThirdText;
                                                                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (thirdText != null) {
                                                                                                // Runs only after all twenty-two views are found.
                                                                                                // The root is cast to ConstraintLayout here, so a
                                                                                                // different root type fails even with every child
                                                                                                // present.
                                                                                                return new DashboardBinding((ConstraintLayout) rootView, linearLayout, firstImage, relativeLayout, secondImage, thirdImage, contentLayout, fourthImage, guidelineStart, guidelineTop, guidelineBottom, guidelineEnd, fifthImage, sixthImage, mainProgress, recyclerView, secondaryProgress, tertiaryProgress, titleText, iconImage, firstText, secondText, thirdText);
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
                    }
                }
            }
        }
        // Reached on any null lookup. For example, if the first fourteen views are found and
        // recyclerView is not, id still equals Ids.recyclerView and the message ends with that
        // ID's full resource name. getResourceName throws Resources.NotFoundException instead if
        // rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the rule that bind never returns a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds the dashboard from Layouts.dashboard and binds it. When attachToParent is true,
     * parent must not be null, because addView is called on it.
     */
    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the dashboard's root rather than
        // parent, while parent, when non-null, still supplies layout params.
        View root = inflater.inflate(Layouts.dashboard, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws it stays in parent and no
            // binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view bind received, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
