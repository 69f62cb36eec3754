/*
 * Gathers the view ids that the binding classes look up into one table of int constants, each
 * copied from the generated R class. A binding searches its root for the view under one of these
 * ids; ActivityMainBinding shows the pattern, turning a failed search for viewPager into an
 * exception that names it. The constants hold no state and need no call order, but each must match
 * the android:id of a view inside the layout its binding inflates.
 */
package res;

import com.game.launcher.app.app.launcher.R;

/**
 * View ids that the bindings read, as R values, listed under the first binding that reads each.
 */
public final class Ids {
    // DashboardBinding
    public static final int adView = R.id.adView;
    /**
     * Every right-hand side must name an id that exists in R, so deleting or renaming a view id in
     * a layout stops the build here instead of failing later inside bind.
     */
    public static final int dashboardFirstImage = R.id.dashboardFirstImage;
    public static final int dashboardRelativeLayout = R.id.dashboardRelativeLayout;
    public static final int dashboardSecondImage = R.id.dashboardSecondImage;
    public static final int dashboardThirdImage = R.id.dashboardThirdImage;
    public static final int contentLayout = R.id.contentLayout;
    public static final int dashboardFourthImage = R.id.dashboardFourthImage;
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int dashboardTopGuideline = R.id.dashboardTopGuideline;
    public static final int dashboardBottomGuideline = R.id.dashboardBottomGuideline;
    public static final int dashboardEndGuideline = R.id.dashboardEndGuideline;
    public static final int dashboardFifthImage = R.id.dashboardFifthImage;
    public static final int dashboardSixthImage = R.id.dashboardSixthImage;
    public static final int mainProgress = R.id.mainProgress;
    /**
     * R.id names form one app-wide namespace: the same name used in two layouts is one int.
     * Lookups keep those views apart only because each search starts from its own root view.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondaryProgress = R.id.secondaryProgress;
    public static final int tertiaryProgress = R.id.tertiaryProgress;
    public static final int dashboardTitleText = R.id.dashboardTitleText;
    public static final int mediaImage = R.id.mediaImage;
    public static final int subtitleText = R.id.subtitleText;
    public static final int dashboardSecondText = R.id.dashboardSecondText;
    public static final int dashboardThirdText = R.id.dashboardThirdText;

    // AdAnimationBinding
    public static final int titleText = R.id.titleText;
    public static final int actionButton = R.id.actionButton;
    public static final int iconImage = R.id.iconImage;
    public static final int adContentLayout = R.id.adContentLayout;
    public static final int startGuideline = R.id.startGuideline;
    public static final int topGuideline = R.id.topGuideline;
    public static final int middleGuideline = R.id.middleGuideline;
    public static final int endGuideline = R.id.endGuideline;
    public static final int starImage = R.id.starImage;
    public static final int secondaryImage = R.id.secondaryImage;
    public static final int animationView = R.id.animationView;
    public static final int animationBodyText = R.id.animationBodyText;
    public static final int captionText = R.id.captionText;
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;

    // ProgressCardBinding
    public static final int cardLayout = R.id.cardLayout;
    /**
     * A prefixed name such as cardTitleText is a different int from titleText, so a lookup for one
     * never matches a view that carries the other.
     */
    public static final int cardStartGuideline = R.id.cardStartGuideline;
    public static final int cardTopGuideline = R.id.cardTopGuideline;
    public static final int cardEndGuideline = R.id.cardEndGuideline;
    public static final int cardSecondImage = R.id.cardSecondImage;
    public static final int progressBar = R.id.progressBar;
    public static final int cardFirstRelativeLayout = R.id.cardFirstRelativeLayout;
    public static final int cardSecondRelativeLayout = R.id.cardSecondRelativeLayout;
    public static final int cardTitleText = R.id.cardTitleText;

    // RatingItemBinding
    public static final int firstStar = R.id.firstStar;
    /**
     * Each constant only restates its R value, so one can be added or removed without touching the
     * rest; order within a section carries no meaning.
     */
    public static final int secondStar = R.id.secondStar;
    public static final int fourthStar = R.id.fourthStar;

    // ImageItemBinding
    public static final int itemFirstImage = R.id.itemFirstImage;
    public static final int itemSecondImage = R.id.itemSecondImage;
    public static final int itemContentLayout = R.id.itemContentLayout;
    public static final int itemSubtitleText = R.id.itemSubtitleText;

    // AdCardBinding
    public static final int headlineText = R.id.headlineText;
    public static final int adIconImage = R.id.adIconImage;
    public static final int bodyText = R.id.bodyText;
    public static final int priceText = R.id.priceText;
    public static final int storeText = R.id.storeText;

    // AboutBinding
    public static final int backButton = R.id.backButton;
    public static final int shareButton = R.id.shareButton;
    public static final int rateButton = R.id.rateButton;
    public static final int privacyButton = R.id.privacyButton;
    public static final int infoButton = R.id.infoButton;

    // AnimationBinding
    public static final int appIcon = R.id.appIcon;
    /**
     * Only the ints live here; the view class behind an id is fixed by the binding's cast, as the
     * cast to ViewPager2 shows. Changing a view's type in its layout therefore needs the binding
     * changed too.
     */
    public static final int progressText = R.id.progressText;

    // AppSelectBinding
    public static final int adContainer = R.id.adContainer;
    public static final int doneButton = R.id.doneButton;
    public static final int resetButton = R.id.resetButton;

    // InfoFragmentBinding
    public static final int closeButton = R.id.closeButton;

    // LanguageItemBinding
    public static final int radioButton = R.id.radioButton;
    /**
     * Reading the same id from several inflated copies of one layout finds a different view in
     * each, because every lookup starts at that copy's root.
     */
    public static final int nameText = R.id.nameText;
    public static final int flagView = R.id.flagView;
    public static final int itemLayout = R.id.itemLayout;

    // ActivityMainBinding
    public static final int viewPager = R.id.viewPager;
}
