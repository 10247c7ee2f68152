/*
 * Stores one timestamp in the "loading" preferences file through a process-wide instance.
 */
package net.talrolor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time the loading screen was last opened.
 */
public class LoadingPreferences {
    private static final String KEY_LAST_TIME = "last_time";
    private static final LoadingPreferences instance = new LoadingPreferences();

    public static LoadingPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("loading", Context.MODE_PRIVATE);
    }

    public long getLastTime() {
        // 0 when markTime has never been called.
        return prefs().getLong(KEY_LAST_TIME, 0);
    }

    public void markTime() {
        // Wall-clock milliseconds, so a change of the device clock shifts what later reads compare
        // against.
        prefs().edit().putLong(KEY_LAST_TIME, System.currentTimeMillis()).apply();
    }
}
