package app.loader;

/**
 * The loader a native ad came from (ExtendedAdInfo.getLoader).
 */
public interface AdLoader {
}
