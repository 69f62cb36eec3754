/*
 * Maps ViewPager2 positions to new page fragments for the main screen. getItemCount fixes the
 * positions at 0 through 6, and createFragment builds a fresh fragment whenever the adapter asks
 * for one, while FragmentStateAdapter keeps and restores their state.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import animation.AboutFragment;
import animation.AnimationBackFragment;
import animation.AppSelectFragment;
import animation.HomeFragment;
import animation.IconDetailFragment;
import animation.StatusFragment;

/**
 * The main screen's pages, in the numbers the view model's current page uses. Pages 3 and 5 are
 * both the status page.
 */
public final class AppPagerAdapter extends FragmentStateAdapter {

    public AppPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Positions run 0 to 6; a higher count without a matching case sends the extra positions
        // to the default branch.
        return 7;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new AppSelectFragment();
            case 2:
                return new IconDetailFragment();
            case 4:
                return new AnimationBackFragment();
            case 6:
                return new AboutFragment();
            // Every position without its own case, including any outside 0 to 6, gets a
            // StatusFragment.
            default:
                return new StatusFragment();
        }
    }
}
