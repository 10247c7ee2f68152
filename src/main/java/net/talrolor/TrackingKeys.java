package net.talrolor;

/**
 * Event names for EventTracker.
 */
public class TrackingKeys {
    public static final String CORNER_SWIPE = "corner_swipe";
}
