package net.talrolor;

import android.util.Log;

/**
 * Stand-in for the analytics service: writes the events to the log instead of sending them.
 */
public class EventTracker {
    public static void logName(String name) {
        Log.i("EventTracker", name);
    }

    public static void logEdgeResult(String key, boolean left) {
        Log.i("EventTracker", key + (left ? ":left" : ":right"));
    }
}
