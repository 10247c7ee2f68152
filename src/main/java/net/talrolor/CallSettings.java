/*
 * A process-wide instance reads and writes one boolean in the "call_settings" preferences file.
 */
package net.talrolor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's call info switch, kept in SharedPreferences; on by default.
 */
public class CallSettings {
    private static final String PREFS = "call_settings";
    private static final String KEY_ENABLED = "enabled";
    private static final CallSettings instance = new CallSettings();

    public static CallSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Fetched through AppContext.get() on each call, so AppContext.onCreate must have run
        // first.
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        // apply() writes to disk in the background, but a following isEnabled() already reads the
        // new value.
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
