package app.media;

/**
 * The media content of a native ad (NativeAdData.getMediaView).
 */
public interface AdMedia {
}
