/*
 * String keys for a video count and time, and a footer error message.
 */
package net.talrolor;

public class Constants {

    public static final String KEY_VIDEO_COUNT = "video_count";

    public static final String KEY_VIDEO_TIME = "video_time";

    public static final String FOOTER_NULL_ERROR = "A footer view must not be null";
}
