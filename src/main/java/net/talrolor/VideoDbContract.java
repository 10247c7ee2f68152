/*
 * Names the columns of video_hot_table and holds the statement that creates it, which
 * VideoDatabaseHelper.onCreate runs.
 */
package net.talrolor;

/**
 * Define Video Database Table and Columns
 */

public class VideoDbContract {

    public static  String COLUMN_ID = "video_id";

    public static  String COLUMN_TIME = "video_time";

    public static  String COLUMN_SAVE_TIME = "video_save_time";

    public static  String COLUMN_TITLE = "video_title";

    public static  String COLUMN_THUMBNAIL_URL = "video_thumbnail_url";

    public static  String COLUMN_PLAY_ID = "video_play_id";

    /**
     * The column names are read when the class initializes, so reassigning them later does not
     * change this statement. Both time columns default to 0.
     */
    public static  String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS video_hot_table ( _id INTEGER PRIMARY KEY, " +
            COLUMN_PLAY_ID + " TEXT," +
            COLUMN_TITLE + " TEXT," +
            COLUMN_THUMBNAIL_URL + " TEXT," +
            COLUMN_TIME + " INTEGER DEFAULT 0," +
            COLUMN_SAVE_TIME + " INTEGER DEFAULT 0," +
            COLUMN_ID + " INTEGER DEFAULT 0" +
            ");";

}
