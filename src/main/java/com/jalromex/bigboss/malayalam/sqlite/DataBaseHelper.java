/*
 * Keeps a prebuilt SQLite database that ships in the app assets, copies it into a databases7
 * folder under the files directory, and reads and writes that copy. createDataBase decides from
 * PrefManager and a trial open whether to copy the asset. openDataBase must then run before any
 * query or insert, because they all use the connection it stores in db. Each reader walks a main
 * table and, for every main row, runs a second query on the matching sub table to build nested
 * model lists. The insert methods write achievements fetched from Firebase and replace rows whose
 * keys already exist. onCreate and onUpgrade are empty because the schema comes from the asset
 * file.
 */
package com.jalromex.bigboss.malayalam.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalromex.bigboss.malayalam.model.AcheivementMain;
import com.jalromex.bigboss.malayalam.model.AchievementSub;
import com.jalromex.bigboss.malayalam.model.RecordsMain;
import com.jalromex.bigboss.malayalam.model.RecordsSub;
import com.jalromex.bigboss.malayalam.model.StatsMain;
import com.jalromex.bigboss.malayalam.model.StatsSub;
import com.jalromex.bigboss.malayalam.model.TimelineMain;
import com.jalromex.bigboss.malayalam.model.TimelineSub;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String TAG = DataBaseHelper.class.getSimpleName();
    public static int flag = 0;
    /**
     * Set in the constructor to the absolute files directory plus "databases7/", with a trailing
     * slash so the file name can be appended directly.
     */
    private String DB_PATH;
    static String DB_NAME = "cr7updates.db";
    /**
     * The full path of the copied file. checkDataBase opens it, and copyDataBase and openDataBase
     * build the same path from DB_PATH and DB_NAME.
     */
    String outFileName = "";
    private final String TABLE_ACHIEVEMENT_MAIN = "Achievement_Main_Table";
    private final String TABLE_TIMELINE_MAIN = "TimeLine_Main_Table";
    private final String TABLE_Records_MAIN = "Records_Main_Table";
    private final String TABLE_Stats_MAIN = "Stats_Main_Table";

    private final String TABLE_ACHIEVEMENT_SUB = "Achievement_Sub_Table";
    private final String TABLE_TIMELINE_SUB = "timeLine_Sub_Table";
    private final String TABLE_Records_SUB = "Records_Sub_Table";
    private final String TABLE_Stats_SUB = "Stats_Sub_Table";
    private final Context myContext;
    /**
     * The connection set by openDataBase. Every query and insert uses this field and does not use
     * the helper's getReadableDatabase.
     */
    private SQLiteDatabase db;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     * @param context
     */
    public DataBaseHelper(Context context) {
        // The name and version given to the superclass apply only to the database the helper
        // manages itself at the default location, not to the copy under DB_PATH.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        ContextWrapper cw = new ContextWrapper(context);
        DB_PATH = cw.getFilesDir().getAbsolutePath() + "/" + "databases7/";
        Log.e(TAG, "DataBaseHelper: DB_PATH " + DB_PATH);

        outFileName = DB_PATH + DB_NAME;
        File file = new File(DB_PATH);
        Log.e(TAG, "DataBaseHelper: " + file.exists());

        // mkdir creates only the last folder. It works here because the files directory returned
        // by getFilesDir already exists.
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * @param prefManager
     * @throws IOException
     */
    public void createDataBase(PrefManager prefManager) throws IOException {
        // When the copy cannot be opened, checkDataBase has already tried to copy the asset and
        // returns false, so the else branch below copies it a second time.
        boolean dbExist = checkDataBase(prefManager);
        if (dbExist) {
            // An existing copy is overwritten from assets while the stored version is below 4, and
            // copyDataBase raises the version to 4 on success, so later starts keep the existing
            // file.
            if (prefManager.getDbVersion() < 4) {
                // getReadableDatabase opens or creates the helper's own database under DB_NAME in
                // the default location, not the file at DB_PATH.
                this.getReadableDatabase();
                try {
                    copyDataBase(prefManager);
                } catch (IOException e) {
                    // The IOException is rethrown as an Error, which code catching only Exception
                    // will not catch.
                    throw new Error("Error copying database");
                }
            }
        } else {
            this.getReadableDatabase();
            try {
                copyDataBase(prefManager);
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * @param prefManager
     * @return
     */
    private boolean checkDataBase(PrefManager prefManager) {
        SQLiteDatabase checkDB = null;
        try {
            // Opening read-write throws SQLiteException if the file is missing or is not a valid
            // database, and that case leads to the copy below.
            checkDB = SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            try {
                copyDataBase(prefManager);

            } catch (IOException ioe) {
                // A failed copy is only printed, so the method still returns false and the caller
                // tries the copy again.
                ioe.printStackTrace();
            }
        }

        if (checkDB != null) {
            checkDB.close();
        }

        // True only when the open succeeded. The connection is closed right away because only its
        // existence was being checked.
        return checkDB != null;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDataBase(PrefManager prefManager) throws IOException {
        //Open your local db as the input stream
        Log.i("Database", "New database is being copied to device!");
        // The asset is streamed in 1024-byte chunks, so the whole file is never held in memory at
        // once.
        byte[] buffer = new byte[1024];
        OutputStream myOutput = null;
        int length;
        InputStream myInput = null;
        try {
            myInput = myContext.getAssets().open(DB_NAME);
            // FileOutputStream truncates any existing file at this path, so a copy always replaces
            // the previous database completely.
            myOutput = new FileOutputStream(DB_PATH + DB_NAME);
            // read returns -1 at the end of the stream, which ends the loop, and each chunk writes
            // only the length bytes that were actually read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();
            Log.i("Database", "New database has been copied to device!");
            // Set only after the whole stream is written. An IOException reaches the caller, the
            // streams are closed below and the stored version is left as it was.
            prefManager.setDbVersion(4);
        } finally {
            if (myOutput != null) {
                myOutput.close();
            }
            if (myInput != null) {
                myInput.close();
            }
        }
    }

    /**
     * @throws SQLException
     */
    public void openDataBase() throws SQLException{

        // Throws SQLiteException if no file exists at the path, so createDataBase should have run
        // before this call.
        db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        Log.e(TAG, "openDataBase: Open " + db.isOpen());
    }

    @Override
    public synchronized void close() {
        // The direct connection is closed first, then super.close closes any database the helper
        // opened through getReadableDatabase.
        if (db != null) {
            db.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }


    // Getting All achevements
    public List<AcheivementMain> getAchievements() {
        // Runs one query on the main table plus one sub-table query per main row, so an empty main
        // table gives an empty list without any sub queries.
        List<AcheivementMain> achievementList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ACHIEVEMENT_MAIN + " ORDER BY " + "id";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AcheivementMain achievement = new AcheivementMain();
                // getColumnIndex returns -1 for a column that does not exist, so these reads
                // depend on the asset schema having every named column.
                achievement.setId(cursor.getInt(cursor.getColumnIndex("id")));
                achievement.setImage_type(cursor.getInt(cursor.getColumnIndex("image_type")));
                achievement.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                achievement.setImage(cursor.getString(cursor.getColumnIndex("image")));
                // For example, a main row with id 3 gets every sub row whose achievement_main_id
                // is 3, or an empty list when there are none.
                achievement.setSubList(getSubAchievementList(achievement.getId()));
                achievementList.add(achievement);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return achievement list
        return achievementList;
    }

    private List<AchievementSub> getSubAchievementList(int achievementMainId) {
        List<AchievementSub> achievementSubList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_ACHIEVEMENT_SUB + " WHERE achievement_main_id = ?";

        // The id is bound as a query argument instead of being joined into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(achievementMainId)});
        if (cursor.moveToFirst()) {
            do {
                AchievementSub achievementSub = new AchievementSub();
                achievementSub.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                achievementSub.setAchievement_main_id(cursor.getInt(cursor.getColumnIndex("achievement_main_id")));
                achievementSub.setImage_type(cursor.getInt(cursor.getColumnIndex("image_type")));
                achievementSub.setImag(cursor.getString(cursor.getColumnIndex("image")));
                achievementSub.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                achievementSub.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
                // Adding sub item to list
                achievementSubList.add(achievementSub);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return achievementSubList;
    }

    // Getting All Records
    public List<RecordsMain> getRecords() {
        List<RecordsMain> recordList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Records_MAIN;

        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                RecordsMain record;
                // The last constructor argument is true only for the row with id 1. For rows with
                // ids 1 and 2, the first gets true and the second gets false.
                if (cursor.getInt(cursor.getColumnIndex("id")) == 1) {
                    record = new RecordsMain(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("title")), getSubRecordsList(cursor.getInt(cursor.getColumnIndex("id"))), true);
                } else {
                    record = new RecordsMain(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("title")), getSubRecordsList(cursor.getInt(cursor.getColumnIndex("id"))), false);
                }
                recordList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return record list
        return recordList;
    }

    private List<RecordsSub> getSubRecordsList(int recordMainId) {
        List<RecordsSub> recordSubList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_Records_SUB + " WHERE record_main_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordMainId)});
        if (cursor.moveToFirst()) {
            do {
                RecordsSub recordSub = new RecordsSub(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getInt(cursor.getColumnIndex("record_main_id")), cursor.getString(cursor.getColumnIndex("title")));
                // Adding sub item to list
                recordSubList.add(recordSub);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return recordSubList;
    }

    // Getting All Statistics

    public List<StatsMain> getStats() {
        List<StatsMain> statsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Stats_MAIN;

        // Each stats row carries its season string and its sub rows, which give goals, assists and
        // apps per title.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            StatsMain stats;
            do {
                if (cursor.getInt(cursor.getColumnIndex("id")) == 1) {
                    stats = new StatsMain(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("season")), getSubStatsList(cursor.getInt(cursor.getColumnIndex("id"))), false);
                } else {
                    stats = new StatsMain(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("season")), getSubStatsList(cursor.getInt(cursor.getColumnIndex("id"))), false);
                }
                statsList.add(stats);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return stats list
        return statsList;
    }

    private List<StatsSub> getSubStatsList(int statsMainId) {
        List<StatsSub> statsSubList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_Stats_SUB + " WHERE stats_main_id = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(statsMainId)});
        if (cursor.moveToFirst()) {
            do {
                // The constructor arguments follow the column order _id, stats_main_id, title,
                // goals, assists, apps, and this order has to match the StatsSub constructor.
                StatsSub statsSub = new StatsSub(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getInt(cursor.getColumnIndex("stats_main_id")), cursor.getString(cursor.getColumnIndex("title")), cursor.getInt(cursor.getColumnIndex("goals")), cursor.getInt(cursor.getColumnIndex("assists")), cursor.getInt(cursor.getColumnIndex("apps")));
                // Adding sub item to list
                statsSubList.add(statsSub);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return statsSubList;
    }

    // Getting All Timeline
    public List<TimelineMain> getTimeline() {
        List<TimelineMain> timeLineList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TIMELINE_MAIN;

        // Like getRecords, this query has no ORDER BY, so the order of the years depends on
        // SQLite.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TimelineMain timeline = new TimelineMain();
                timeline.setId(cursor.getInt(cursor.getColumnIndex("id")));
                timeline.setYear(cursor.getString(cursor.getColumnIndex("year")));
                timeline.setSubList(getSubTimelineList(timeline.getId()));
                timeLineList.add(timeline);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return timeline list
        return timeLineList;
    }

    // Getting timeline sub list by main id
    private List<TimelineSub> getSubTimelineList(int timelineMainId) {
        List<TimelineSub> timelineSubList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_TIMELINE_SUB + " WHERE timeline_main_id = ?";

        // Sub rows are matched on timeline_main_id against the id just read from the main row.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(timelineMainId)});
        if (cursor.moveToFirst()) {
            do {
                TimelineSub timelineSub = new TimelineSub();
                timelineSub.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                timelineSub.setTimeline_main_id(cursor.getInt(cursor.getColumnIndex("timeline_main_id")));
                timelineSub.setImage_type(cursor.getInt(cursor.getColumnIndex("image_type")));
                timelineSub.setImag(cursor.getString(cursor.getColumnIndex("image")));
                timelineSub.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                timelineSub.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
                // Adding sub item to list
                timelineSubList.add(timelineSub);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return timelineSubList;
    }

    /***** INSERTING FROM FIREBASE ******/
    public void insertIntoAchievementMainTable(AcheivementMain acheivementMain) {
        ContentValues values = new ContentValues();
        values.put("id", acheivementMain.getId());
        values.put("title", acheivementMain.getTitle());
        values.put("image_type", acheivementMain.getImage_type());
        values.put("image", acheivementMain.getImage());

        // CONFLICT_REPLACE deletes any row with the same key and inserts the new one, so a
        // repeated Firebase change overwrites the row instead of failing. The returned id is -1
        // when the insert fails.
        long id = db.insertWithOnConflict(TABLE_ACHIEVEMENT_MAIN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("dbtest1", "" + id);

        //insert achievement sublist

        for (AchievementSub achievementSub : acheivementMain.getSubList()) {
            insertIntoAchievementSubTable(achievementSub);
        }
    }

    /**
     * Each sub row is written as a separate statement with no transaction around it, so a failure
     * partway leaves the earlier rows in place.
     */
    private void insertIntoAchievementSubTable(AchievementSub achievementSub) {
        ContentValues values = new ContentValues();
        // The _id key drives the replace, and achievement_main_id is what getSubAchievementList
        // later uses to find these rows again.
        values.put("_id", achievementSub.getId());
        values.put("achievement_main_id", achievementSub.getAchievement_main_id());
        values.put("image_type", achievementSub.getImage_type());
        values.put("image", achievementSub.getImag());
        values.put("title", achievementSub.getTitle());
        values.put("subtitle", achievementSub.getSubtitle());

        long id = db.insertWithOnConflict(TABLE_ACHIEVEMENT_SUB, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("dbtest2", "" + id);
    }
}
