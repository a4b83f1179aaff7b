/*
 * Pulls pending changes from Firebase Realtime Database into the local SQLite copy while the
 * service runs. Each start reads the change index once and walks two levels of timestamp keys,
 * comparing each key with the stamp stored in PrefManager through Utilss.isTimestampNew. For each
 * accepted inner key it collects the listed table ids and fetches each table node under
 * SQLTableRef. A table id of "1" is read as an AcheivementMain with its sublist and written
 * through DataBaseHelper. The helper is opened in onCreate and closed in onDestroy, and the
 * asynchronous callbacks rely on it being open in between.
 */
package com.jalromex.bigboss.malayalam.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.databaseRef.DbChangeRef;
import com.jalromex.bigboss.malayalam.databaseRef.SQLTableRef;
import com.jalromex.bigboss.malayalam.model.AcheivementMain;
import com.jalromex.bigboss.malayalam.model.AchievementSub;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;
import com.jalromex.bigboss.malayalam.utils.PrefManager;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.util.ArrayList;
import java.util.List;

public class GetNewDataFromFirbaseService extends Service {
    private Context context;
    /**
     * Table ids for the inner change being handled. getTables replaces the list for each inner
     * key, and mGetNewData walks it straight away, so each listener keeps its own final tableId.
     */
    private ArrayList<String> tables;
    private DataBaseHelper db;
    private PrefManager prefManager;

    public GetNewDataFromFirbaseService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefManager = PrefManager.getInstance(this);
        // The helper has to be opened here, before any Firebase callback can call an insert method
        // that uses its connection.
        db = new DataBaseHelper(this);
        db.openDataBase();
        context = this;
        Log.e("servicetesr", "oncreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mCheckDatabaseChangeInFirebase();
        Log.e("servicetesr", "onstartcommand");
        // START_STICKY asks Android to recreate the service after it is killed, which runs the
        // change check again.
        return START_STICKY;
    }

    private void mCheckDatabaseChangeInFirebase() {
        // A single-value listener fires once with the current contents and then detaches, so each
        // start reads the change index only once.
        DbChangeRef.getInstance(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String mainTimeStamp = ds.getKey();
                    String dbTimeStamp = prefManager.getDbTimeStamp();
                    // A missing stored stamp becomes "0" so that the first run has a value to
                    // compare against.
                    if (dbTimeStamp == null) {
                        dbTimeStamp = "0";
                    }
                    if (Utilss.isTimestampNew(mainTimeStamp, dbTimeStamp)) {
                        // The outer key is passed down because it is the first segment of the
                        // table path in mGetNewData.
                        getInnerSnapshots(mainTimeStamp, ds);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("abcd", "Failed to read value.", error.toException());
            }
        });
    }

    private void getInnerSnapshots(final String mainTimeStamp, DataSnapshot dataSnapshot) {
        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            String timeStamp = ds.getKey();
            String dbTimeStamp = prefManager.getDbTimeStamp();
            if (dbTimeStamp == null) {
                dbTimeStamp = "0";
            }
            // The inner keys are compared against the same stored stamp as the outer ones.
            if (Utilss.isTimestampNew(timeStamp, dbTimeStamp)) {
                getTables(mainTimeStamp, ds);
            }
        }
    }

    private void getTables(final String mainTimeStamp, DataSnapshot dataSnapshot) {
        tables = new ArrayList<>();
        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            tables.add(ds.getValue().toString());
        }
        // When an accepted change lists no tables, nothing is fetched and the stored stamp is not
        // updated.
        if (!tables.isEmpty()) {
            mGetNewData(mainTimeStamp, dataSnapshot.getKey());
        }
    }

    private void mGetNewData(final String mainTimeStamp, final String timeStamp) {
        for (final String tableId : tables) {
            // Path is mainTimeStamp/timeStamp/tableId, for example 100/105/1 for table "1" of
            // inner change 105 under outer key 100.
            SQLTableRef.getInstance(this).child(mainTimeStamp).child(timeStamp).child(tableId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            /**get achievements**/
                            if (tableId.equals("1")) {
                                AcheivementMain achievement = dataSnapshot.getValue(AcheivementMain.class);
                                if (achievement != null) {
                                    // The nested "sublist" children are not read by the getValue
                                    // mapping above, so they are attached here before the insert
                                    // writes the main row and its sub rows.
                                    achievement.setSubList(getSubList(dataSnapshot));
                                    db.insertIntoAchievementMainTable(achievement);
                                }
                            }
                            // The change's stamp is stored even when nothing was inserted, so
                            // the next check skips it.
                            prefManager.setDbTimeStamp(timeStamp);
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // Failed to read value
                            Log.w("abcd", "Failed to read value.", error.toException());
                        }
                    }
            );
        }
    }

    /**
     * A missing "sublist" child has no children, so the result is an empty list and only the main
     * row is inserted.
     */
    private List<AchievementSub> getSubList(DataSnapshot dataSnapshot) {
        List<AchievementSub> subList = new ArrayList<>();
        for (DataSnapshot ds : dataSnapshot.child("sublist").getChildren()) {
            subList.add(ds.getValue(AchievementSub.class));
        }
        return subList;
    }

    @Override
    public void onDestroy() {
        Log.e("servicetesr", "Ondestroy");
        // Closing the helper also closes the connection that openDataBase opened.
        db.close();
        super.onDestroy();
    }
}
