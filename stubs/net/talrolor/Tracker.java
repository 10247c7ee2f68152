package net.talrolor;

import android.util.Log;

/**
 * Stand-in for the analytics service: an event is only written to the log.
 */
public class Tracker {
    public static void track(String event) {
        Log.i("Tracker", event);
    }
}
