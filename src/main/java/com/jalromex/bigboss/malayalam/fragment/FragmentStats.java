/*
 * Shows per-season statistics in a list, first from the local SQLite database and then, when the
 * device is online, with the latest season read once from Firebase. initialisations loads the
 * cached StatsMain list and binds it to a StatsMainAdapter. mGetLatestStatFromFirebase builds one
 * more StatsMain from the "season" node, inserts it into that same list, re-sorts it and tells the
 * adapter to redraw. A non-cancelable progress dialog covers the Firebase read and is dismissed in
 * both callbacks.
 */
package com.jalromex.bigboss.malayalam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.adapter.StatsMainAdapter;
import com.jalromex.bigboss.malayalam.databaseRef.LatestStatsRef;
import com.jalromex.bigboss.malayalam.model.StatsMain;
import com.jalromex.bigboss.malayalam.model.StatsSub;
import com.jalromex.bigboss.malayalam.progressdialog.WorkingProgressDialog;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;
import com.jalromex.bigboss.malayalam.utils.PrefManager;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class FragmentStats extends Fragment {
    public static String TAG = "Stats";

    StatsMainAdapter adapter;
    List<StatsMain> mainList;
    private RecyclerView recyclerView;
    private WorkingProgressDialog dialog = null;
    private PrefManager prefManager;
    private DataBaseHelper db;

    BottomSheet bottomSheet;
    int position;

    public FragmentStats() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before the fetch, because the fetch uses the dialog, mainList and adapter
        // that are created here.
        initialisations(view);

        //Get from Firebase and update UI
        if (Utilss.isNetworkConnected(getActivity()))
            mGetLatestStatFromFirebase();
        else
            Toast.makeText(getActivity(), "Connect to Internet for latest stats", Toast.LENGTH_LONG).show();
    }

    private void mGetLatestStatFromFirebase() {
        showProgressDialog();
        // This is a single-value read, so the callback fires once and later server changes do not
        // refresh the screen.
        LatestStatsRef.getInstance(getActivity()).child("season").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                hideProgressDialog();

                if (dataSnapshot.exists()) {
                    List<StatsSub> stats = new ArrayList<>();
                    int totalGoals = 0, totalAssists = 0, totalApps = 0;
                    // Every child of "season" except "name" is one competition with goals, assists
                    // and apps. Each value is turned into text and parsed, so it must be a whole
                    // number; running totals feed the summary row.
                    for (final DataSnapshot d : dataSnapshot.getChildren()) {
                        if (!d.getKey().equals("name")) {
                            StatsSub obj = new StatsSub(999, 999,
                                    d.getKey(),
                                    Integer.parseInt(d.child("goals").getValue().toString()),
                                    Integer.parseInt(d.child("assists").getValue().toString()),
                                    Integer.parseInt(d.child("apps").getValue().toString()));
                            totalGoals += obj.getGoals();
                            totalApps += obj.getApps();
                            totalAssists += obj.getAssists();
                            stats.add(obj);
                        }
                    }
                    // The summary row goes at index 0, so competitions with 10 and 5 goals give an
                    // "ALL COMPETITIONS" row with 15.
                    stats.add(0, new StatsSub(999, 999, "ALL COMPETITIONS",
                            totalGoals, totalAssists, totalApps));
                    // Exchanges the first two competition rows, which sit just after the summary.
                    // It needs at least two competition children, or swap throws
                    // IndexOutOfBoundsException.
                    Collections.swap(stats, 1, 2);

                    // The "name" child holds the season label, and its value is converted to text
                    // directly.
                    StatsMain main = new StatsMain(
                            999, dataSnapshot.child("name").getValue().toString(), stats, true);
                    mainList.add(0, main);
                    //Sort ascending by season, then reverse for descending order
                    Collections.sort(mainList, new Comparator<StatsMain>() {
                        @Override
                        public int compare(StatsMain lhs, StatsMain rhs) {
                            return lhs.getSeason().compareTo(rhs.getSeason());
                        }
                    });
                    // Sorting ascending by getSeason and then reversing puts the newest season
                    // first, wherever the fresh entry was inserted.
                    Collections.reverse(mainList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or denied read only closes the dialog, so the cached rows stay on
                // screen.
                hideProgressDialog();
            }
        });
    }

    private void initialisations(View view) {
        //SQL LITE
        db = new DataBaseHelper(getActivity());
        db.openDataBase();

        mainList = db.getStats();
        db.close();

        //Progressdialog
        dialog = new WorkingProgressDialog(Objects.requireNonNull(getActivity()));


        //RecyclerView
        recyclerView = view.findViewById(R.id.rv_stats);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //Create adapter
        adapter = new StatsMainAdapter(mainList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }


    void showProgressDialog() {
        if (dialog != null) {
            // The dialog is non-cancelable so the user cannot dismiss it while the read is
            // pending. The null check covers calls made before initialisations creates it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    void hideProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
