/*
 * Stores VideoItem records as rows of video_hot_table. The constructor opens the database once
 * through the VideoDatabaseHelper singleton and keeps it, and saveVideo writes one row per call
 * inside a transaction. Any error while opening leaves the database null, after which saveVideo
 * does nothing.
 */
package net.talrolor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Dao Class to save and load from database.
 */

public class VideoHistoryDao {

    private VideoDatabaseHelper dbHelper;
    private SQLiteDatabase database;
    private Context appContext;

    private static VideoHistoryDao instance;

    public static VideoHistoryDao getInstance(Context context) {
        if (instance == null) {
            instance = new VideoHistoryDao(context);
        }
        return instance;
    }

    public VideoHistoryDao(Context context) {
        // Only the application context is kept, so the instance does not hold an activity.
        this.appContext = context.getApplicationContext();
        try {
            if (dbHelper == null) {
                dbHelper = VideoDatabaseHelper.getInstance(context);
            }
            if (database == null) {
                database = dbHelper.getReadableDatabase();
            }
        } catch (Exception e) {

        }
    }

    public void saveVideo(VideoItem video) {
        if (database != null) {
            try {
                database.beginTransaction();
                ContentValues values = new ContentValues();
                values.put(VideoDbContract.COLUMN_ID, video.getId());
                values.put(VideoDbContract.COLUMN_PLAY_ID, video.getPlayId());
                values.put(VideoDbContract.COLUMN_SAVE_TIME, System.currentTimeMillis());
                values.put(VideoDbContract.COLUMN_THUMBNAIL_URL, video.getThumbnailUrl());
                values.put(VideoDbContract.COLUMN_TIME, video.getTime());
                values.put(VideoDbContract.COLUMN_TITLE, video.getTitle());

                // Each call adds a new row with a generated _id, so saving the same video twice
                // leaves two rows.
                database.insert("video_hot_table", null, values);
                database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                try {
                    // endTransaction commits only if setTransactionSuccessful ran; otherwise the
                    // insert is rolled back. Errors here are swallowed as well.
                    database.endTransaction();
                } catch (Exception e) {

                }
            }
        }
    }

}
