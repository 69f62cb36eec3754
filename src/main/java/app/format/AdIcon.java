package app.format;

/**
 * The icon image of a native ad (NativeAdData.getIcon).
 */
public interface AdIcon {
}
