/*
 * Item click handler of the video page; it asks for confirmation before a video plays.
 */
package net.talrolor;

import android.view.View;

import ui.video.home.page.VideoHomePage;

/**
 * A tapped video asks first: cancel only dismisses, confirm plays it.
 */
public class VideoPageClickListener implements OnPageItemClickListener {

    final VideoHomePage owner;

    public VideoPageClickListener(VideoHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, View view) {
        ConfirmDialog dialog = new ConfirmDialog(owner.getContext());
        dialog.setCancelListener(new DismissClickListener(owner, dialog));
        // The position indexes the page's video list directly, so it must lie inside that list;
        // the item is fetched at click time.
        dialog.setConfirmListener(new PlayConfirmListener(owner, dialog, VideoHomePage.getVideos(owner).get(position)));
        dialog.show();
    }
}
