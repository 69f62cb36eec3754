/*
 * Immutable value for the app lists: the constructor stores label, package, icon and a selected
 * flag. The getters return the first three as given, with no null checks.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the lists show it: label, package and icon.
 */
public final class AppItem {
    private final String name;
    private final String packageName;
    private final Drawable icon;
    private final boolean selected;

    public AppItem(String name, String packageName, Drawable icon, boolean selected) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final Drawable getIcon() {
        return icon;
    }
}
