/*
 * Reads the saved theme index from the default shared preferences, giving 0 when none is saved.
 */
package com.tallera.videosplay.kxUtil;

import android.content.Context;
import android.preference.PreferenceManager;

public class ThemeUtil {
    private static final ThemeUtil INSTANCE = new ThemeUtil();
    private Context context;

    public static ThemeUtil getInstance(Context context) {
        // Each call rebinds the single instance to the application context.
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public int getThemeIndex() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_index", 0);
    }
}
