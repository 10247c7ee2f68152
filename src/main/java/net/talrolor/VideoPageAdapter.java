/*
 * Adapts a list of VideoItem into a page whose first row is a banner and whose following rows are
 * videos. Position 0 always gets the banner view type, and position n above 0 shows video n-1. The
 * banner renders a panel only after setPageData supplies a PanelEvent, and its container is
 * emptied when the row is recycled. Video row clicks report the video index to the registered
 * listener, using each row's position tag.
 */
package net.talrolor;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoPageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public OnPageItemClickListener itemClickListener = null;
    private List<VideoItem> videos;
    private PanelEvent pageData;
    private SimpleDateFormat dateFormat;


    public VideoPageAdapter() {
        this.dateFormat = new SimpleDateFormat("dd MMMM,yyyy", Locale.ENGLISH);
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

    public void setPageData(PanelEvent pageData) {
        this.pageData = pageData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(AppContext.get()).inflate(R.layout.item_video_page_banner, parent, false);
            viewHolder = new BannerViewHolder(this, itemView);
        } else {
            View itemView = LayoutInflater.from(AppContext.get()).inflate(R.layout.item_video_page, parent, false);
            itemView.setOnClickListener(this);
            viewHolder = new VideoPageViewHolder(this, itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerVideoViewHolder = (BannerViewHolder) holder;
            bannerVideoViewHolder.itemView.setTag(position);
            // Without page data the banner row is kept but collapsed; with it, the resolved panel
            // is rendered into the container using the request built below.
            if (pageData != null) {
                bannerVideoViewHolder.container.setVisibility(View.VISIBLE);
                PanelManager.render(AppContext.get(), PanelManager.resolve(pageData),
                        buildRequest(bannerVideoViewHolder.container));
            } else {
                bannerVideoViewHolder.container.setVisibility(View.GONE);
            }

        } else if (holder instanceof VideoPageViewHolder) {
            VideoPageViewHolder videoPageViewHolder = (VideoPageViewHolder) holder;
            videoPageViewHolder.itemView.setTag(position);

            // Position 1 is video 0, because position 0 is the banner.
            VideoItem video = videos.get(position - 1);

            Picasso.with(AppContext.get()).load(video.getThumbnailUrl()).into(videoPageViewHolder.thumbnail);
            videoPageViewHolder.titleText.setText(video.getTitle());
            videoPageViewHolder.dateText.setText(dateFormat.format(new Date(video.getTime())));
        }
    }

    @Override
    public int getItemCount() {
        // A missing list still gives one row, the banner, so the page can show a panel before
        // videos load.
        return videos == null ? 1 : videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the adapter position; subtracting one skips the banner, so position 3
        // reports video 2.
        int index = (int)v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(index - 1, v);
        }
    }

    public void setItemClickListener(OnPageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Views rendered into the banner container are removed, so a reused holder starts empty
        // before the next bind renders again.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerVideoViewHolder = (BannerViewHolder) holder;
            bannerVideoViewHolder.container.removeAllViews();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Builds the request for the video_page placement, targeting the given banner container. It
     * binds the panel's title, description, icon, image, action, sponsor, rating, media and badge
     * to the views of layout_page_panel.
     */
    private PanelRequest buildRequest(ViewGroup bannerContainer) {
        PanelRequestBuilder builder = new PanelRequestBuilder(AppContext.get(), "video_page");
        builder.setAutoLoad(true).setContainer(bannerContainer)
                .setShowCloseButton(false).setAutoShow(true).setFullScreen(false).setAnimated(true).setRemoveOnClose(true)
                .setViewBinder(new PanelViewBinder(AppContext.get()).setLayoutId(R.layout.layout_page_panel)
                        .setTitleViewId(R.id.panel_title)
                        .setDescriptionViewId(R.id.panel_description)
                        .setIconViewId(R.id.panel_icon)
                        .setImageViewId(R.id.panel_image)
                        .setActionViewId(R.id.panel_action)
                        .setSponsorViewId(R.id.panel_sponsor)
                        .setRatingViewId(R.id.panel_rating)
                        .setMediaViewId(R.id.panel_media)
                        .setBadgeViewId(R.id.panel_badge));
        return builder.build();
    }
}
