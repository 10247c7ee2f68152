/*
 * Immutable value holder for one feed video; VideoSyncTask fills it from the feed JSON, and
 * PlayConfirmListener reads its play id.
 */
package net.talrolor;

/**
 * One video of the feed.
 */
public class VideoItem {

    private final long id;
    /**
     * Encoded into the video_play_url format by PlayConfirmListener.
     */
    private final String playId;
    private final String title;
    private final String thumbnailUrl;
    private final long time;

    public VideoItem(long id, String playId, String title, String thumbnailUrl, long time) {
        this.id = id;
        this.playId = playId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getPlayId() {
        return playId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getTime() {
        return time;
    }
}
