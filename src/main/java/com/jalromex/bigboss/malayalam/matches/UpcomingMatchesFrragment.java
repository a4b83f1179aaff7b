/*
 * Lists matches that have not yet started, earliest first, and lets the user predict on them
 * through UpcomingMatchesAdapter. onCreateView creates the list, a PrefManager shared with the
 * adapter, and the adapter itself. It then queries the upcoming-matches node once if the network
 * is up, and otherwise shows a toast. The query result is filtered against the current time. Each
 * kept match gets its database key and a display time in the device's zone, and then the adapter
 * is told to redraw.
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
import com.jalromex.bigboss.malayalam.databaseRef.UpcomingMatchesRef;
import com.jalromex.bigboss.malayalam.utils.PrefManager;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UpcomingMatchesFrragment extends Fragment {
    ArrayList<MatchModel> matchModelArrayList;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    UpcomingMatchesAdapter adapter;
    PrefManager prefManager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_upcoming_matches, container, false);

        progressBar = view.findViewById(R.id.progressbar);
        recyclerView = view.findViewById(R.id.rv_matches);
        matchModelArrayList = new ArrayList<>();
        prefManager = new PrefManager(getActivity());

        adapter = new UpcomingMatchesAdapter(matchModelArrayList, getActivity(),prefManager);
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
        // The current time is read once, before the query starts, and every match is compared to
        // that instant.
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm",
                Locale.ENGLISH);

        progressBar.setVisibility(View.VISIBLE);
        // The 30 entries with the smallest timestamps are fetched and then filtered, so only those
        // 30 can appear, and the list keeps their ascending order.
        UpcomingMatchesRef.getInstance(getActivity()).orderByChild("timestamp").limitToFirst(30).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                progressBar.setVisibility(View.GONE);
                if (dataSnapshot.exists()) {
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        MatchModel mData = postSnapshot.getValue(MatchModel.class);
                        // The child key is kept on the model because PredictDialog writes the
                        // prediction under this key.
                        mData.setKey(postSnapshot.getKey());
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
                        Date date = null;
                        try {
                            // Date and time are joined and read as wall-clock time in GMT+05:30.
                            // An entry whose text does not parse keeps a null date and is dropped
                            // by the check below.
                            date = simpleDateFormat.parse(mData.date + " " + mData.time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Only matches that have not started yet are listed
                        if (date != null && (date.compareTo(today) == 0 || date.compareTo(today) > 0)) {
                            SimpleDateFormat mSdf = new SimpleDateFormat("MMM dd   hh:mm a",
                                    Locale.ENGLISH);


                            // The display string uses the device's zone, so a stored 20-03-2021
                            // 19:30 shows as Mar 20   02:00 PM on a device set to UTC.
                            mSdf.setTimeZone(TimeZone.getDefault());
                            String localTime = mSdf.format(date);

                            mData.setFormattedtime(localTime);
                            matchModelArrayList.add(mData);

                        }

                    }

                    // Called once after the loop, so all rows appear together. On an empty result
                    // nothing is notified and the list stays empty.
                    adapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(progressBar.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }
}
