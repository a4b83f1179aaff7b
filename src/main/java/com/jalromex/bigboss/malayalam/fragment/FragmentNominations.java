/*
 * Shows nominations fetched once from Firebase in a RecyclerView. The adapter is built over the
 * same list field that the read callback fills, so adding to that list and calling
 * notifyDataSetChanged is enough to show the rows. When the read succeeds or fails, showList
 * switches between the list and the no_item message depending on whether any entries arrived.
 */
package com.jalromex.bigboss.malayalam.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.adapter.NomAdapter;
import com.jalromex.bigboss.malayalam.databaseRef.NominationRef;
import com.jalromex.bigboss.malayalam.model.bb.Nomination;

import java.util.ArrayList;

/**
 * Lists the nominations read once from Firebase, or a message when there are none.
 */
public class FragmentNominations extends Fragment {
    public static String TAG = "Nominations";
    private RecyclerView recyclerView;
    /**
     * Shared with NomAdapter. It is cleared and refilled rather than replaced, so the adapter
     * always sees the same object.
     */
    private ArrayList<Nomination> list = new ArrayList<>();
    private NomAdapter adapter;
    private TextView no_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stars, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        no_item = view.findViewById(R.id.no_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NomAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        // Called after the adapter is set, so the callback's notify reaches an adapter that is
        // already attached.
        mGetDataFromFirebase();
    }

    private void mGetDataFromFirebase() {
        // The list field outlives the view. Clearing it before a new read stops entries from an
        // earlier view being listed twice after the view is recreated.
        list.clear();
        // A single-value listener reads the node once and then detaches. Later changes on the
        // server appear only after the view is created again.
        NominationRef.getInstance(getActivity()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child becomes one Nomination, in the order the snapshot gives them; for
                // example, three child nodes give three rows.
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    list.add(d.getValue(Nomination.class));
                }
                adapter.notifyDataSetChanged();
                showList();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("abcd", "Failed to read value.", error.toException());
                // On failure the list stays empty, so showList displays the no-nominations
                // message.
                showList();
            }
        });
    }

    private void showList() {
        if (list.isEmpty()) {
            no_item.setText("No nominations yet");
            no_item.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_item.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
