/*
 * Opens the video_list panel when the list's panel row is clicked, using the request the adapter
 * builds.
 */
package net.talrolor;

import android.view.View;

class VideoClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;

    VideoClickListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PanelManager.getInstance(AppContext.get()).show(AppContext.get(), adapter.buildRequest(), null);
    }
}
