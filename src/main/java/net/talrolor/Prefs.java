/*
 * Static helpers over one private preferences file, looked up through AppContext on each call;
 * ints and longs can be written, but only ints can be read back.
 */
package net.talrolor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored numbers, in SharedPreferences.
 */
public class Prefs {

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after already sees it.
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }
}
