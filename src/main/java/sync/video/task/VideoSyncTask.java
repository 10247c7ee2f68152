/*
 * Background loader for the video feed: doInBackground downloads and parses the feed and stores
 * each video through VideoHistoryDao, then onPostExecute hands the list, or null on failure, to
 * the listeners in order. The history listener is registered first, so it hears the result before
 * the caller's callback does.
 */
package sync.video.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import net.talrolor.HistoryLoadListener;
import net.talrolor.HttpConnection;
import net.talrolor.R;
import net.talrolor.VideoHistoryDao;
import net.talrolor.VideoItem;
import net.talrolor.VideoLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the video feed {"videos":[{"id","playId","title","thumbnail","time"}, ...]} in the
 * background, saves every video, and reports on the main thread to the history listener and the
 * given callback. A feed that cannot be fetched or read saves nothing and reports onFailed.
 */
public class VideoSyncTask extends AsyncTask<Void, Void, List<VideoItem>> {

    /**
     * The feed URL; while null the video_feed_url setting is used.
     */
    public static String feedUrl;

    /**
     * The application context, so a long request holds no activity.
     */
    private final Context context;
    private final List<VideoLoadCallback> callbacks = new ArrayList<VideoLoadCallback>();

    public VideoSyncTask(Context context, VideoLoadCallback callback) {
        this.context = context.getApplicationContext();
        callbacks.add(new HistoryLoadListener(this));
        callbacks.add(callback);
    }

    @Override
    protected List<VideoItem> doInBackground(Void... params) {
        try {
            // feedUrl is static, so setting it redirects every later task, not just this one.
            String url = feedUrl != null ? feedUrl : context.getString(R.string.video_feed_url);
            JSONArray items = new JSONObject(new HttpConnection(url, false, null).request(null)).getJSONArray("videos");
            List<VideoItem> videos = new ArrayList<VideoItem>();
            // Any missing or mistyped field throws JSONException and discards the whole feed.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                videos.add(new VideoItem(item.getLong("id"), item.getString("playId"), item.getString("title"),
                        item.getString("thumbnail"), item.getLong("time")));
            }
            // Saving starts only after every item has parsed, so one bad entry leaves nothing
            // saved.
            for (VideoItem video : videos) {
                VideoHistoryDao.getInstance(context).saveVideo(video);
            }
            return videos;
        } catch (IOException e) {
            Log.w("VideoSyncTask", "Video feed not reached", e);
        } catch (JSONException e) {
            Log.w("VideoSyncTask", "Video feed not readable", e);
        }
        // Null is the failure signal that onPostExecute turns into onFailed.
        return null;
    }

    @Override
    protected void onPostExecute(List<VideoItem> videos) {
        for (VideoLoadCallback callback : callbacks) {
            if (videos != null) {
                // An empty videos array still counts as loaded and reaches onLoaded as an empty
                // list.
                callback.onLoaded(videos);
            } else {
                callback.onFailed();
            }
        }
    }
}
