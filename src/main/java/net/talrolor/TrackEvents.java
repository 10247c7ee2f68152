package net.talrolor;

/**
 * Analytics event names.
 */
public class TrackEvents {
    public static final String floatViewClick = "float_view_click";
}
