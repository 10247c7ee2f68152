package net.talrolor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time the loading screen was last opened.
 */
public class LoadingPreferences {
    private static final String KEY_LAST_TIME = "last_time";
    private static LoadingPreferences instance;

    private final SharedPreferences prefs;

    private LoadingPreferences(Context context) {
        prefs = context.getSharedPreferences("loading", Context.MODE_PRIVATE);
    }

    public static synchronized LoadingPreferences getInstance() {
        if (instance == null) {
            instance = new LoadingPreferences(AppContext.get());
        }
        return instance;
    }

    public long getLastTime() {
        return prefs.getLong(KEY_LAST_TIME, 0);
    }

    public void markTime() {
        prefs.edit().putLong(KEY_LAST_TIME, System.currentTimeMillis()).apply();
    }
}
