/*
 * Binds the rating item layout: a text view and four star images beneath a ConstraintLayout root,
 * checked by bind in order and exposed as non-null final fields; inflate creates
 * Layouts.ratingItem, optionally attaches it, then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class RatingItemBinding {
    private final ConstraintLayout rootView;

    public final TextView ratingText;

    public final ImageView firstStar;

    public final ImageView secondStar;

    public final ImageView thirdStar;

    public final ImageView fourthStar;

    private RatingItemBinding(ConstraintLayout rootView, TextView ratingText, ImageView firstStar,
            ImageView secondStar, ImageView thirdStar, ImageView fourthStar) {
        this.rootView = rootView;
        this.ratingText = ratingText;
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.fourthStar = fourthStar;
    }

    /**
     * The five lookups are nested, so the first null stops the chain and id then names that view,
     * e.g. Ids.secondStar when only ratingText and firstStar were found. ratingText comes from
     * Ids.titleText and thirdStar from Ids.starImage.
     */
    public static RatingItemBinding bind(View rootView) {
        int id;
        id = Ids.titleText;
        TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ratingText != null) {
            id = Ids.firstStar;
            ImageView firstStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstStar != null) {
                id = Ids.secondStar;
                ImageView secondStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondStar != null) {
                    id = Ids.starImage;
                    ImageView thirdStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdStar != null) {
                        id = Ids.fourthStar;
                        ImageView fourthStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (fourthStar != null) {
                            // The root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            return new RatingItemBinding((ConstraintLayout) rootView, ratingText, firstStar, secondStar, thirdStar, fourthStar);
                        }
                    }
                }
            }
        }
        // Resources.NotFoundException replaces this message if the ID is unknown to rootView's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null when attachToParent is true, and the view is attached before bind
     * runs.
     */
    public static RatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(Layouts.ratingItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root given to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
