package net.talrolor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service that counts the after-call checks: keeps every reported key
 * in order instead of sending it.
 */
public class StatReporter {
    private static final List<String> reports = new ArrayList<>();

    public static synchronized void report(String key) {
        reports.add(key);
    }

    /** What was reported so far (the live list). */
    public static List<String> getReports() {
        return reports;
    }
}
