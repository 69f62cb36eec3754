/*
 * Layout resource ints that the bindings pass to LayoutInflater.inflate, as ActivityConsentBinding
 * and ActivityMainBinding do with activityConsent and activityMain. Each must name a layout in R,
 * and that layout's root must be the class its binding casts it to.
 */
package res;

import com.game.launcher.app.app.launcher.R;

/**
 * Layouts that the bindings inflate, as R values.
 */
public final class Layouts {
    public static final int dashboard = R.layout.dashboard;
    public static final int adAnimation = R.layout.ad_animation;
    public static final int progressCard = R.layout.progress_card;
    public static final int ratingItem = R.layout.rating_item;
    public static final int imageItem = R.layout.image_item;
    public static final int adCard = R.layout.ad_card;
    public static final int about = R.layout.about;
    public static final int animation = R.layout.animation;
    public static final int appSelect = R.layout.app_select;
    public static final int infoFragment = R.layout.info_fragment;
    public static final int languageItem = R.layout.language_item;
    public static final int activityConsent = R.layout.activity_consent;
    public static final int activityMain = R.layout.activity_main;
}
