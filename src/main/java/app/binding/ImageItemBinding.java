/*
 * Binds the image item layout: two images, a nested ConstraintLayout and two text views under a
 * ConstraintLayout root. bind finds them through five nested lookups that stop and throw at the
 * first missing ID; inflate builds Layouts.imageItem, optionally attaches it and then binds it.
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

public final class ImageItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private ImageItemBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage,
            ConstraintLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * id holds the ID of the lookup in progress. If, say, both images are found but
     * Ids.itemContentLayout is not, the exception names itemContentLayout. titleText is taken from
     * Ids.firstText.
     */
    public static ImageItemBinding bind(View rootView) {
        int id;
        id = Ids.itemFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = Ids.itemSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = Ids.itemContentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = Ids.firstText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = Ids.itemSubtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // The root cast throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            return new ImageItemBinding((ConstraintLayout) rootView, firstImage, secondImage, contentLayout, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName throws Resources.NotFoundException for
        // an ID unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null if attachToParent is true. The view is attached before bind, so a
     * bind failure leaves it in parent.
     */
    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(Layouts.imageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view passed to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
