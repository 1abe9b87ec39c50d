/*
 * Keeps watched videos in one table of "watch_history.db". addToHistory inserts a row copied from
 * a VideoModel, and isInHistory and delete match rows with the shared KEY clause. getHistoryCursor
 * returns every row by descending autoincrement _id, so the latest insert comes first.
 * addToHistory never checks for an existing row, so a repeated insert leaves duplicates, and
 * delete removes all matching copies at once.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.evlevo.shortvideoapp.category.model.VideoResponse;

/**
 * Watch history in SQLite. A video is identified by its id, category and title together; every
 * column holds text, newest row first.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "history";
    /**
     * The three values fill the placeholders in the order id, category, title, both for the lookup
     * and for delete.
     */
    private static final String KEY = "v_id = ? AND v_category = ? AND v_title = ?";

    public HistoryDatabase(Context context) {
        super(context, "watch_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, v_id TEXT, v_thumbnail TEXT,"
                + " v_path TEXT, v_size TEXT, v_view TEXT, v_category TEXT, v_title TEXT, v_language TEXT,"
                + " v_language_id TEXT, v_video_of_day TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isInHistory(String id, String category, String title) {
        // queryNumEntries runs a COUNT with the bound arguments, so any number of matching rows
        // gives true.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, KEY, new String[]{id, category, title}) > 0;
    }

    public void addToHistory(VideoResponse.VideoModel video) {
        ContentValues values = new ContentValues();
        // Numeric fields are stored as text through String.valueOf, so a lookup must pass the id
        // in the same text form to match.
        values.put("v_id", String.valueOf(video.getVId()));
        values.put("v_thumbnail", video.getVThumbnail());
        values.put("v_path", video.getVPath());
        values.put("v_size", video.getVSize());
        values.put("v_view", video.getVView());
        values.put("v_category", video.getVCategory());
        values.put("v_title", video.getVTitle());
        values.put("v_language", video.getVLanguage());
        values.put("v_language_id", String.valueOf(video.getVLanguageId()));
        values.put("v_video_of_day", String.valueOf(video.getVVideoOfDay()));
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(String id, String category, String title) {
        getWritableDatabase().delete(TABLE, KEY, new String[]{id, category, title});
    }

    public Cursor getHistoryCursor() {
        // The caller owns the returned cursor and must close it.
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "_id DESC");
    }
}
