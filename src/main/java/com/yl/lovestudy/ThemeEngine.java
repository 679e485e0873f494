/*
 * Picks the screens' background drawable from an index stored in the "theme" preferences, and
 * steps that index round the list of backgrounds.
 */
package com.yl.lovestudy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The screens' background theme; the choice is kept in preferences.
 */
public class ThemeEngine {
    private static final int[] BACKGROUNDS = {R.drawable.theme_bg_blue, R.drawable.theme_bg_green};
    private static final String PREFS = "theme";
    private static final String KEY_THEME = "theme";
    private final SharedPreferences mPreferences;

    private ThemeEngine() {
        mPreferences = App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ThemeEngine createThemeEngine() {
        return new ThemeEngine();
    }

    public int getThemeBackGroup() {
        // The modulo keeps a stored index inside the array; for example, 3 with two backgrounds
        // gives index 1.
        return BACKGROUNDS[mPreferences.getInt(KEY_THEME, 0) % BACKGROUNDS.length];
    }

    /**
     * Moves to the next background.
     */
    public void changeTheme() {
        // The index wraps round: from 1 with two backgrounds it goes back to 0.
        mPreferences.edit().putInt(KEY_THEME, (mPreferences.getInt(KEY_THEME, 0) + 1) % BACKGROUNDS.length).apply();
    }
}
