/*
 * Reads all achievement groups synchronously from the SQLite helper when the view is created, then
 * hands the list to AchievementsMainAdapter in a vertical RecyclerView. The database is opened,
 * queried and closed within one call, so no connection stays open while the list is shown.
 */
package com.jalromex.bigboss.malayalam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.adapter.AchievementsMainAdapter;
import com.jalromex.bigboss.malayalam.model.AcheivementMain;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;

import java.util.List;

/**
 * Lists the achievement groups from SQLite, each with its sub achievements.
 */
public class FragmentAchievements extends Fragment {
    public static String TAG = "Achievements";

    AchievementsMainAdapter adapter;
    List<AcheivementMain> mainList;
    private RecyclerView recyclerView;
    private DataBaseHelper db;

    public FragmentAchievements() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stars, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialisations(view);
    }

    /**
     * Runs on the main thread each time the view is created, so the query repeats whenever the
     * page's view is rebuilt.
     */
    private void initialisations(View view) {
        //SQL LITE
        db = new DataBaseHelper(getActivity());
        db.openDataBase();

        mainList = db.getAchievements();
        // The database is closed straight after the query. The result is already a list in memory,
        // and the adapter receives only that list, not the helper.
        db.close();

        //RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AchievementsMainAdapter(mainList, getActivity());
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // remeasuring itself.
        recyclerView.setHasFixedSize(true);
    }
}
