/*
 * Loads the record categories synchronously from the SQLite helper in onViewCreated and shows them
 * through RecordsMainAdapter in a vertical RecyclerView. It reuses the fragment_stars layout,
 * which has to contain R.id.recyclerView.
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
import com.jalromex.bigboss.malayalam.adapter.RecordsMainAdapter;
import com.jalromex.bigboss.malayalam.model.RecordsMain;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;

import java.util.List;

/**
 * Lists the record categories from SQLite; each card expands to show its records.
 */
public class FragmentRecords extends Fragment {
    public static String TAG = "Records";

    RecordsMainAdapter adapter;
    List<RecordsMain> mainList;
    private RecyclerView recyclerView;
    private DataBaseHelper db;

    public FragmentRecords() {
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
     * Open, query and close happen in that order inside one call, and the list is fully in memory
     * before the database is closed.
     */
    private void initialisations(View view) {
        //SQL LITE
        db = new DataBaseHelper(getActivity());
        db.openDataBase();

        mainList = db.getRecords();
        db.close();

        //RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView);
        // A layout manager has to be set, or RecyclerView lays out no rows at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecordsMainAdapter(mainList, getActivity());
        recyclerView.setAdapter(adapter);
        // The RecyclerView's own size does not depend on its items, so it can skip remeasuring
        // itself when they change.
        recyclerView.setHasFixedSize(true);
    }
}
