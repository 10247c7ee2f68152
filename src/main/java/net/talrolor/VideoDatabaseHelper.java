/*
 * Opens the video_hot.db database at schema version 1 through one shared helper, creating
 * video_hot_table when the file is first created.
 */
package net.talrolor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * DatabaseHelper to save videos
 */

public class VideoDatabaseHelper extends SQLiteOpenHelper {

    private static VideoDatabaseHelper instance;

    public static VideoDatabaseHelper getInstance(Context context) {
        // The first context passed builds the helper; later calls return that helper and ignore
        // their context.
        if (instance == null) {
            instance = new VideoDatabaseHelper(context);
        }
        return instance;
    }


    private VideoDatabaseHelper(Context context) {
        super(context, "video_hot.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(VideoDbContract.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
