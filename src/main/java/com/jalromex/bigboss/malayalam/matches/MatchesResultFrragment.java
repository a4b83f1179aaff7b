/*
 * Shows the five most recent match results, newest first, in a list backed by MatchResultAdapter.
 * onCreateView builds the empty list and the adapter. It starts one read of the recent-matches
 * database node only when a network is available, and otherwise shows a toast. The read keeps the
 * entries with the highest timestamp values and turns each stored day-month-year date into a
 * display string. It drops entries whose date cannot be parsed, then reverses the list and tells
 * the adapter to redraw.
 */
package com.jalromex.bigboss.malayalam.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.databaseRef.RecentMatchesRef;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MatchesResultFrragment extends Fragment {
    /**
     * Owned here and handed to the adapter, which reads it directly; fetchMatches appends to it
     * and then notifies the adapter.
     */
    ArrayList<MatchResultModel> matchModelArrayList;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    MatchResultAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_upcoming_matches, container, false);

        progressBar = view.findViewById(R.id.progressbar);
        recyclerView = view.findViewById(R.id.rv_matches);
        matchModelArrayList = new ArrayList<>();

        adapter = new MatchResultAdapter(matchModelArrayList, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        if (Utilss.isNetworkConnected(getActivity())) {


            fetchMatches();

        } else {
            Toast.makeText(getActivity(), "No Internet connection", Toast.LENGTH_LONG).show();

        }

        return view;
    }

    private void fetchMatches() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH);

        progressBar.setVisibility(View.VISIBLE);
        // Ordering by timestamp and taking the last five gives the five largest timestamps,
        // delivered in ascending order. The single-value listener reads them once and does not
        // follow later changes.
        RecentMatchesRef.getInstance(getActivity()).orderByChild("timestamp").limitToLast(5).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                progressBar.setVisibility(View.GONE);
                if (dataSnapshot.exists()) {
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        MatchResultModel mData = postSnapshot.getValue(MatchResultModel.class);

                        // The same parser is reused for every child, and its zone is set to
                        // GMT+05:30 so that a stored day such as 17-11-2020 maps to midnight in
                        // that zone.
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(mData.date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // An entry whose date does not parse is skipped, so fewer than five rows
                        // can appear.
                        if (date == null) {
                            continue;
                        }
                        SimpleDateFormat mSdf = new SimpleDateFormat("MMM dd yyyy",
                                Locale.ENGLISH);


                        // Formatted in the zone it was parsed in, so the stored day shows on every
                        // device: "05-03-2021" is "Mar 05 2021".
                        mSdf.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
                        String localTime = mSdf.format(date);

                        mData.setFormattedDate(localTime);
                        matchModelArrayList.add(mData);

                    }

                    // The query delivered the oldest entry first, so reversing puts the newest
                    // result at the top.
                    Collections.reverse(matchModelArrayList);
                    adapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                // The toast takes its context from the progress bar's view rather than from the
                // fragment.
                Toast.makeText(progressBar.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }
}
