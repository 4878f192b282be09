/*
 * A lazily created singleton wraps the app's private "prefs" file. The save methods use apply,
 * which returns at once and writes to disk in the background.
 */
package cn.callazo.jucat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callazo.jucat.App;

/**
 * Small values kept in the "prefs" SharedPreferences file.
 */
public class PrefsManager {

    private static PrefsManager instance;
    private final SharedPreferences prefs;

    private PrefsManager() {
        prefs = App.get().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized PrefsManager get() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The saved string, or "" when none is saved. */
    public String getString(String key) {
        // A key saved with a boolean would make getString throw ClassCastException.
        return prefs.getString(key, "");
    }
}
