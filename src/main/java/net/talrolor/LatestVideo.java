package net.talrolor;

/**
 * The first video of the latest successful feed load.
 */
public class LatestVideo {

    private static VideoItem video;

    public static void set(VideoItem latest) {
        video = latest;
    }
}
