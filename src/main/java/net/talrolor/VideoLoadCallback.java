/*
 * Outcome of a VideoSyncTask run, delivered on the main thread: the parsed videos or a failure.
 */
package net.talrolor;

import java.util.List;

public interface VideoLoadCallback {

    void onLoaded(List<VideoItem> videos);

    void onFailed();
}
