package ui.video.home.page;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import net.talrolor.PanelManager;
import net.talrolor.VideoDataRefresher;
import net.talrolor.VideoItem;
import net.talrolor.VideoLoadCallback;
import net.talrolor.VideoPageAdapter;
import net.talrolor.VideoPageClickListener;

import java.util.List;

import sync.video.task.VideoSyncTask;

/**
 * The video list: the banner panel first, then the feed's videos.
 */
public class VideoHomePage extends RecyclerView implements VideoLoadCallback {

    private final VideoPageAdapter pageAdapter;
    private List<VideoItem> videos;
    private VideoSyncTask syncTask;

    public VideoHomePage(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        pageAdapter = new VideoPageAdapter();
        pageAdapter.setItemClickListener(new VideoPageClickListener(this));
        setAdapter(pageAdapter);
    }

    public static VideoPageAdapter getPageAdapter(VideoHomePage page) {
        return page.pageAdapter;
    }

    public static List<VideoItem> getVideos(VideoHomePage page) {
        return page.videos;
    }

    /**
     * Fetches the feed in the background and loads the banner panel.
     */
    public void load() {
        release();
        syncTask = new VideoSyncTask(getContext(), this);
        syncTask.execute();
        PanelManager.getInstance(getContext()).load(getContext(), "video_page", new VideoDataRefresher(this));
    }

    /**
     * A feed load still running reports nothing after this.
     */
    public void release() {
        if (syncTask != null) {
            syncTask.cancel(false);
        }
    }

    @Override
    public void onLoaded(List<VideoItem> loaded) {
        videos = loaded;
        pageAdapter.setVideos(loaded);
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * The list keeps what it shows (at least the banner row).
     */
    @Override
    public void onFailed() {
    }
}
