/*
 * Wraps one private SharedPreferences file, opened per instance, with boolean and string getters
 * and setters.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Every screen reads and writes it through this class.
 */
public class PrefManager {
    private static final String PREF_NAME = "busroincheon_pref";

    private SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a later get on the same file sees the new
        // value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
