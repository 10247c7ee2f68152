package net.talrolor;

import android.util.Log;

/**
 * Stand-in for the analytics service that counts the after-call checks: writes every reported key
 * to the log instead of sending it.
 */
public class StatReporter {
    public static void report(String key) {
        Log.i("StatReporter", key);
    }
}
