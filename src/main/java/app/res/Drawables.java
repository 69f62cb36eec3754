/*
 * Gathers drawable resource IDs from the app's generated R class in one place: checked and
 * unchecked images for checkboxes and radio buttons, and flags for the five listed languages.
 */
package app.res;

import com.game.launcher.app.app.launcher.R;

/**
 * Drawables that the list adapters and the language screen name, as R values.
 */
public final class Drawables {
    /**
     * The checked and unchecked pairs show selection state.
     */
    public static final int checkboxChecked = R.drawable.checkbox_checked;
    public static final int checkboxUnchecked = R.drawable.checkbox_unchecked;
    public static final int radioChecked = R.drawable.radio_checked;
    public static final int radioUnchecked = R.drawable.radio_unchecked;
    public static final int flagEnglish = R.drawable.flag_english;
    public static final int flagSpanish = R.drawable.flag_spanish;
    public static final int flagFrench = R.drawable.flag_french;
    public static final int flagGerman = R.drawable.flag_german;
    public static final int flagHindi = R.drawable.flag_hindi;
}
