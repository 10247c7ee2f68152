/*
 * Adapts a list of VideoItem into list rows, with one panel row placed second. getItemViewType
 * picks the row kind by position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder maps each position back to a video index. Video rows store their position as
 * the view tag, so onClick can report the video index to the registered listener. The panel row
 * opens a panel through VideoClickListener instead.
 */
package net.talrolor;

import android.content.Context;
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

public class VideoListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<VideoItem> videos;
    public OnVideoItemClickListener itemClickListener = null;
    public Context context;
    private SimpleDateFormat dateFormat;

    public VideoListAdapter(Context context) {
        this.context = context;
        // Prints the day, the full month name, a comma and the year with no space; the fixed
        // locale keeps month names in English on every device.
        this.dateFormat = new SimpleDateFormat("dd MMMM,yyyy", Locale.ENGLISH);
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder videoViewHolder = null;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_list_panel, parent, false);
            videoViewHolder = new FooterViewHolder(this, itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
            itemView.setOnClickListener(this);
            videoViewHolder = new VideoListViewHolder(this, itemView);
        }
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder instanceof VideoListViewHolder) {
            VideoListViewHolder videoListViewHolder = (VideoListViewHolder) holder;
            // Positions past the panel are shifted back by one; position 0 maps directly to video
            // 0.
            int index = position < 1 ? position : position - 1;
            videoListViewHolder.itemView.setTag(position);
            VideoItem video = videos.get(index);
            videoListViewHolder.titleText.setText(video.getTitle());
            videoListViewHolder.dateText.setText(dateFormat.format(new Date(video.getTime())));

            Picasso.with(AppContext.get()).load(video.getThumbnailUrl()).into(videoListViewHolder.thumbnail);

            // Only the last video row hides its divider.
            if (index == videos.size() - 1) {
                videoListViewHolder.container.setVisibility(View.GONE);
            } else {
                videoListViewHolder.container.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.itemView.setTag(position);
            // Without a ready panel for the video_list placement, the row stays in the list but
            // collapses; otherwise it shows today's date.
            if (PanelManager.getInstance(AppContext.get()).isReady("video_list")) {
                footerViewHolder.footerLayout.setVisibility(View.VISIBLE);
                footerViewHolder.dateText.setText(dateFormat.format(new Date(System.currentTimeMillis())));
            } else {
                footerViewHolder.footerLayout.setVisibility(View.GONE);
            }

            // This row never gets the adapter as its listener, so its clicks open the panel
            // instead of reaching onClick.
            footerViewHolder.itemView.setOnClickListener(new VideoClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        // An empty or missing list gives no rows, so the panel never shows without videos.
        return videos == null || videos.size() == 0 ? 0 : videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 is the panel. With three videos, position 0 is video 0, 1 is the panel,
        // 2 is video 1 and 3 is video 2.
        return position == 1 ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the adapter position set when binding.
            int position = (int) v.getTag();
            int index = position < 1 ? position : position - 1;
            itemClickListener.onItemClick(index, v);
        }
    }

    public void setItemClickListener(OnVideoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isEmpty() {
        return videos == null || videos.size() <= 0;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    final PanelRequest buildRequest() {
        PanelRequestBuilder builder = new PanelRequestBuilder(AppContext.get(), "video_list");
        return builder.build();
    }
}
