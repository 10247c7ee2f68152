/*
 * Receives the PanelEvent of a panel request and hands it to the owning page's adapter, then
 * redraws every row so the banner can render it. With no adapter, the event is dropped.
 */
package net.talrolor;

import ui.video.home.page.VideoHomePage;

public class VideoDataRefresher extends RequestCallback<PanelEvent> {

    final VideoHomePage owner;

    public VideoDataRefresher(VideoHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(PanelEvent requestEvent, int n, String s, Object o) {
        super.onFailure(requestEvent, n, s, o);
    }

    @Override
    public void onSuccess(PanelEvent pageData) {
        if (VideoHomePage.getPageAdapter(owner) != null) {
            VideoHomePage.getPageAdapter(owner).setPageData(pageData);
            VideoHomePage.getPageAdapter(owner).notifyDataSetChanged();
        }
    }
}
