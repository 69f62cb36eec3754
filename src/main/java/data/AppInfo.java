/*
 * Immutable holder: the constructor copies its four arguments into final fields, and the getters
 * return them as given. Nothing is checked, so id and either string may be null.
 */
package data;

/**
 * One row of app_table: an app the user put on the home screen.
 */
public final class AppInfo {
    private final Integer id;
    private final String name;
    private final String packageName;
    private final boolean isAdView;

    public AppInfo(Integer id, String appName, String packageName, boolean isAdView) {
        this.id = id;
        this.name = appName;
        this.packageName = packageName;
        this.isAdView = isAdView;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final boolean isAdView() {
        return isAdView;
    }
}
