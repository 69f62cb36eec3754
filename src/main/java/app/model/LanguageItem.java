/*
 * Holds one language row's display data. The name and flag are fixed at construction, and selected
 * is the only state that changes, through setSelected.
 */
package app.model;

/**
 * A row of the language list: its name, flag drawable and whether it is the chosen one.
 */
public final class LanguageItem {
    private final String name;
    /**
     * A drawable resource ID, such as the flags in Drawables.
     */
    private final int iconRes;
    /**
     * The only mutable field.
     */
    private boolean selected;

    public LanguageItem(String name, int iconRes, boolean selected) {
        this.name = name;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
