/*
 * Handles the result of a video load: a non-empty list makes its first video the latest one, adds
 * one to the stored video count and records the current time in milliseconds.
 */
package net.talrolor;

import java.util.List;

import sync.video.task.VideoSyncTask;

/**
 * Videos Loading Listener
 */

public class HistoryLoadListener implements VideoLoadCallback {

    final VideoSyncTask callback;

    public HistoryLoadListener(VideoSyncTask callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<VideoItem> videos) {
        if (videos.size() > 0) {
            LatestVideo.set(videos.get(0));
            Prefs.put(Constants.KEY_VIDEO_COUNT, Prefs.getInt(Constants.KEY_VIDEO_COUNT, 0) + 1);
            Prefs.put(Constants.KEY_VIDEO_TIME, System.currentTimeMillis());
        }
    }

    @Override
    public void onFailed() {

    }


}
