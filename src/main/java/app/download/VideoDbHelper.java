/*
 * Opens the local "videos" SQLite database at version 1 and keeps one connection in a static field
 * that other classes, such as DownloadResponseHandler, write through directly. The helper offers
 * existence checks, deletes and favorite-status inserts against tables named by the caller.
 * onCreate builds the favorite tables for videos, and for DPs, jokes and statuses each with a
 * matching download table.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

public class VideoDbHelper extends SQLiteOpenHelper {
    /**
     * Shared across all instances: only the first helper constructed opens it, and later helpers
     * reuse it; getReadableDatabase normally returns a writable database, which the inserts rely
     * on.
     */
    public static SQLiteDatabase database;


    public VideoDbHelper(Context context) {
        super(context, "videos", null, 1);
        if (database == null) {
            database = getReadableDatabase();
        }
    }

    public boolean hasRow(String value,String table,String name){
        // a null value never matches a row
        if (value == null) return false;
        // table and name are concatenated into the SQL, so they must be fixed identifiers; only
        // value is bound as a parameter.
        String sqlQuery = "Select * from "+table+" where "+name+" = ?";
        Cursor cursor = database.rawQuery(sqlQuery, new String[]{value});
        // Any matching row makes the result true; the cursor is closed before returning.
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    public void deleteRows(String value,String table,String name) {
        // Removes every row of table whose column name equals value.
        database.delete(table,name+" = ?",new String[]{value});

    }

        public void saveFavoriteStatus(Statusitem item){
            ContentValues rowValues = new ContentValues();
            rowValues.put("status_id", item.getId());
            rowValues.put("text", item.getText());
            rowValues.put("download_counter", item.getDownloadCounter());
            // Favorite_Status has no unique column besides id, so CONFLICT_IGNORE never skips a
            // repeated status here and each call adds a row.
            database.insertWithOnConflict("Favorite_Status", null, rowValues, SQLiteDatabase.CONFLICT_IGNORE);
        }
        /**
         * Same row shape as saveFavoriteStatus, written to the download table instead.
         */
        public void saveFavoriteStatusDownload(Statusitem item) {
            ContentValues rowValues = new ContentValues();
            rowValues.put("status_id", item.getId());
            rowValues.put("text", item.getText());
            rowValues.put("download_counter", item.getDownloadCounter());
            database.insertWithOnConflict("Favorite_Status_Download", null, rowValues, SQLiteDatabase.CONFLICT_IGNORE);
        }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, creating all tables in one pass.
        db.execSQL("CREATE TABLE fav_video(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "video_id INTEGER , video TEXT , video_title TEXT , thumb_image TEXT , video_path TEXT ,tag_id TEXT )");
        db.execSQL("CREATE TABLE Favorite_Video(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "video_id INTEGER , name TEXT , video TEXT , thumb TEXT , file_size INTEGER , view_counter INTEGER , download_counter INTEGER )");


        db.execSQL("CREATE TABLE Favorite_DP(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "dp_id INTEGER , name TEXT , thumb TEXT , image TEXT , download_counter INTEGER )");
        db.execSQL("CREATE TABLE Favorite_DP_Download(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "dp_id INTEGER , name TEXT , thumb TEXT , image TEXT , download_counter INTEGER )");

        db.execSQL("CREATE TABLE Favorite_Jokes(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "jokes_id INTEGER , name TEXT , thumb TEXT , image TEXT , download_counter INTEGER )");
        db.execSQL("CREATE TABLE Favorite_Jokes_Download(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "jokes_id INTEGER , name TEXT , thumb TEXT , image TEXT , download_counter INTEGER )");
        db.execSQL("CREATE TABLE Favorite_Status(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "status_id INTEGER , text TEXT , download_counter INTEGER )");

        db.execSQL("CREATE TABLE Favorite_Status_Download(id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "status_id INTEGER , text TEXT , download_counter INTEGER )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when the version given to the constructor rises above the stored one; that
        // version is fixed at 1 here.
        db.execSQL("DROP TABLE IF EXISTS fav_video");
        onCreate(db);
    }

}
