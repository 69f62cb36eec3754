/*
 * Abstract holder for one native ad's content and rendering state. Text, images, icon, rating and
 * price fields are set through final accessors, alongside views, extras and flags used while the
 * ad is on screen. Subclasses must supply registerViews to wire the ad into a view hierarchy. They
 * may also override the empty onViewAttached, onPrepareView and onRelease hooks and the
 * minimum-size and aspect-ratio getters.
 */
package app.ad;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import app.media.AdMedia;

import app.format.AdIcon;

public abstract class NativeAdData {
    private String headline;
    private List images;
    private String body;
    private AdIcon icon;
    private String callToAction;
    private String advertiser;
    /**
     * Defaults to 0.0F; getAspectRatio is not final, so a subclass can return a computed ratio
     * instead.
     */
    private float aspectRatio;
    private String store;
    /**
     * Boxed so it can be null, which it is by default until setStarRating is called.
     */
    private Double starRating;
    private String price;

    public final String getHeadline() {
        return this.headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final List getImages() {
        return this.images;
    }

    public final void setImages(List images) {
        this.images = images;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final AdIcon getIcon() {
        return this.icon;
    }

    public final void setIcon(AdIcon icon) {
        this.icon = icon;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public final String getStore() {
        return this.store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final Double getStarRating() {
        return this.starRating;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    /**
     * Created eagerly and never reassigned, so getExtras always returns the same non-null Bundle,
     * which callers fill in place.
     */
    private Bundle extras = new Bundle();
    private Object extra;
    private AdMedia mediaView;
    private View primaryView;
    private View iconView;
    private boolean videoEnabled;
    /**
     * A plain flag with no logic of its own; it changes only when setImpressionRecorded is called.
     */
    private boolean impressionRecorded;
    private boolean overrideClickHandling;

    public final Bundle getExtras() {
        return this.extras;
    }

    public final Object getExtra() {
        return this.extra;
    }

    public final void setExtra(Object extra) {
        this.extra = extra;

    }

    public final AdMedia getMediaView() {
        return this.mediaView;
    }

    public final void setMediaView( AdMedia mediaView) {
        this.mediaView = mediaView;

    }

    public final View getPrimaryView() {
        return this.primaryView;
    }



    /**
     * Returns the private iconView field; nothing in this class assigns it, so the result is null
     * unless this getter is overridden.
     */
    public View getAdChoicesView() {
        return this.iconView;
    }

    public final boolean isVideoEnabled() {
        return this.videoEnabled;
    }

    public final void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;

    }

    public final boolean isImpressionRecorded() {
        return this.impressionRecorded;
    }

    public final void setImpressionRecorded(boolean impressionRecorded) {
        this.impressionRecorded = impressionRecorded;
    }

    public boolean getOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    /**
     * Both minimum-size getters return 0.0F by default; a subclass overrides them to report a real
     * minimum.
     */
    public float getMinWidth() {
        return 0.0F;
    }

    public float getMinHeight() {
        return 0.0F;
    }

    /**
     * The only abstract member: each concrete ad must attach itself to the given container view
     * and the two view maps.
     */
    public abstract void registerViews(View view, Map views, Map extraViews);





    /**
     * The lifecycle hooks below are empty here, so a subclass needs to override only the ones it
     * uses.
     */
    public void onViewAttached( View container) {
    }

    public void onPrepareView( View container) {
    }

    public void onRelease() {
    }
}
