/*
 * Binds the main layout: inflate builds a detached view tree and hands it to bind. bind finds the
 * ViewPager2 by id below the root and either wraps both or throws, so a binding never exists
 * without its pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import res.Ids;
import res.Layouts;

/**
 * Binding for the main screen layout with its ViewPager2. It is built only by bind or inflate,
 * and its field is non-null.
 */
public final class ActivityMainBinding {
    private final ConstraintLayout rootView;

    public final ViewPager2 viewPager;

    private ActivityMainBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        id = Ids.viewPager;
        // The cast throws ClassCastException if the view under this id is not a ViewPager2.
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            return new ActivityMainBinding((ConstraintLayout) rootView, viewPager);
        }
        // id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full name from getResourceName, in package:id/entry form, so the
        // failing id can be traced to its layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(Layouts.activityMain, null, false);
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
