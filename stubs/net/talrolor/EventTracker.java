package net.talrolor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service: keeps the events in memory instead of sending them.
 */
public class EventTracker {
    private static final List<String> LOGGED = new ArrayList<>();

    public static synchronized void logName(String name) {
        LOGGED.add(name);
    }

    public static synchronized void logEdgeResult(String key, boolean left) {
        LOGGED.add(key + (left ? ":left" : ":right"));
    }

    public static synchronized List<String> getLogged() {
        return new ArrayList<>(LOGGED);
    }
}
