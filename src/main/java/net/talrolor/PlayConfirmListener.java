/*
 * Confirm-button handler for one video: it closes the dialog, then launches a view intent built
 * from the video's play id.
 */
package net.talrolor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ui.video.home.page.VideoHomePage;

/**
 * Dismisses the dialog and opens the video's play id (video_play_url) with a view intent.
 */
public class PlayConfirmListener implements View.OnClickListener {

    final VideoHomePage owner;
    final ConfirmDialog dialog;
    final VideoItem video;

    public PlayConfirmListener(VideoHomePage owner, ConfirmDialog dialog, VideoItem video) {
        this.owner = owner;
        this.dialog = dialog;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The play id is URI-encoded before it fills the format string, so spaces or slashes in it
        // cannot break the built URL.
        String url = owner.getContext().getString(R.string.video_play_url, Uri.encode(video.getPlayId()));
        owner.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
