package app.format;

/**
 * Format options of a native ad (ExtendedAdInfo.getOptions).
 */
public interface AdOptions {
}
