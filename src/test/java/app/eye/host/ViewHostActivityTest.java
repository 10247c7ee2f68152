/*
 * Runs ViewHostActivity under Robolectric against a local stub HTTP server that serves a two-video
 * JSON feed. The tests check that the list shows a banner row followed by one row per video, that
 * the videos are saved to the database, that a counter pref is raised, and that tapping a row asks
 * for confirmation before a playback intent is started. setUp writes the feed and points the
 * static VideoSyncTask.feedUrl at the server before any activity exists. tearDown stops the
 * server, clears that URL and drops the database singletons, so each test starts with an empty
 * table.
 */
package app.eye.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;

import net.talrolor.ConfirmDialog;
import net.talrolor.Constants;
import net.talrolor.Prefs;
import net.talrolor.R;
import net.talrolor.VideoDatabaseHelper;
import net.talrolor.VideoHistoryDao;
import net.talrolor.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import sync.video.task.VideoSyncTask;

@RunWith(RobolectricTestRunner.class)
public class ViewHostActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The background part of each AsyncTask runs on the calling thread, so the feed fetch
        // needs no worker thread; its result still reaches the list only when the main looper is
        // idled, as openList does.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // The file is created first so the stub can be handed it; its text is written afterwards
        // because the thumbnail URLs need the port the server ends up on.
        File feed = folder.newFile("videos.json");
        // Port 0 is passed and the real port is read back with getPort, which is why the base URL
        // is built after construction.
        server = new StubServer(0, feed);
        String base = "http://127.0.0.1:" + server.getPort();
        Files.write(feed.toPath(), ("{\"videos\":["
                + "{\"id\":1,\"playId\":\"v1\",\"title\":\"First\",\"thumbnail\":\"" + base + "/1.png\",\"time\":1500000000000},"
                + "{\"id\":2,\"playId\":\"v2\",\"title\":\"Second\",\"thumbnail\":\"" + base + "/2.png\",\"time\":1500000000000}"
                + "]}").getBytes(StandardCharsets.UTF_8));
        server.start();
        // The sync task reads this static URL, so it must be set before the activity starts a
        // sync; being static, it would leak into later tests, hence the reset in tearDown.
        VideoSyncTask.feedUrl = base + "/videos";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        VideoSyncTask.feedUrl = null;
        // The dao and its helper are process-wide singletons: close this test's database, forget both.
        VideoDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        // The private static instance fields are cleared by reflection, so the next getInstance
        // builds a fresh helper and dao instead of one tied to the closed database.
        for (Class<?> c : new Class<?>[] {VideoHistoryDao.class, VideoDatabaseHelper.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Idling the main looper delivers the sync result and the banner load queued while the
     * activity was set up; the list is taken as the container's first child.
     */
    private RecyclerView openList(ViewHostActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /**
     * Counts rows in video_hot_table through the same helper singleton that the app writes with.
     */
    private long savedRows() {
        return DatabaseUtils.queryNumEntries(VideoDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getReadableDatabase(), "video_hot_table");
    }

    @Test
    public void listsSavesAndPlaysTheFeed() {
        ViewHostActivity activity = Robolectric.buildActivity(ViewHostActivity.class).setup().get();
        RecyclerView list = openList(activity);

        // Three children: the banner at index 0, then the two feed videos at 1 and 2 in feed
        // order.
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(0).findViewById(R.id.panel_title).isShown());
        assertEquals("First", ((TextView) list.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        assertEquals("Second", ((TextView) list.getChildAt(2).findViewById(R.id.title_text)).getText().toString());
        assertEquals(2, savedRows());
        // The counter reads 1 after this single successful sync, even though two videos were
        // saved.
        assertEquals(1, Prefs.getInt(Constants.KEY_VIDEO_COUNT, 0));

        // Cancel closes the dialog and starts nothing; a second click on the same row, confirmed
        // this time, starts a VIEW intent ending in that row's playId, v2.
        list.getChildAt(2).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.getChildAt(2).performClick();
        dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("/play/v2"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unreachableFeedSavesNothing() {
        // With the server stopped before the activity starts, the sync fails: only the banner row
        // is shown, no rows are saved and the counter keeps its default of 0.
        server.stop();
        RecyclerView list = openList(Robolectric.buildActivity(ViewHostActivity.class).setup().get());

        assertEquals(1, list.getChildCount());
        assertEquals(0, savedRows());
        assertEquals(0, Prefs.getInt(Constants.KEY_VIDEO_COUNT, 0));
    }
}
