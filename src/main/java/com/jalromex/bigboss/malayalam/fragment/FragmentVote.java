/*
 * Lists missed-call voting entries read once from Firebase, keeping only those marked enabled, and
 * shows a message instead of the list when none are available. initialisations wires the
 * RecyclerView to an adapter over the list field and creates the progress dialog.
 * mGetDataFromFirebase clears the list, shows the dialog and fills the list in the single-value
 * callback. It then refreshes the adapter and switches between the list and the empty-state text.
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
import com.jalromex.bigboss.malayalam.adapter.VoteListAdapter;
import com.jalromex.bigboss.malayalam.databaseRef.VoteRef;
import com.jalromex.bigboss.malayalam.model.bb.Vote;
import com.jalromex.bigboss.malayalam.progressdialog.WorkingProgressDialog;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

import java.util.ArrayList;
import java.util.Objects;

public class FragmentVote extends Fragment {
    public static String TAG = "Missed Call Vote";
    private RecyclerView recyclerView;
    private ArrayList<Vote> list = new ArrayList<>();
    private VoteListAdapter listAdapter;
    private PrefManager prefManager;
    private TextView no_item;
    private WorkingProgressDialog dialog = null;

    /**
     * Factory that stores the given position in the arguments under the key "pos".
     */
    public static Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        Fragment fragment = new FragmentVote();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stars, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialisations(view);
        // Order matters, because the callback uses the adapter, dialog and empty-state view set up
        // by initialisations.
        mGetDataFromFirebase();
    }

    private void initialisations(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        no_item = view.findViewById(R.id.no_item);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new VoteListAdapter(list, getActivity());
        recyclerView.setAdapter(listAdapter);
        recyclerView.setHasFixedSize(true);


        dialog = new WorkingProgressDialog(Objects.requireNonNull(getActivity()));
    }


    private void mGetDataFromFirebase() {

        // The list is cleared so that a repeated load does not append duplicates of entries
        // already shown.
        list.clear();

        showProgressDialog();


        VoteRef.getInstance(getActivity()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                hideProgressDialog();

                if (dataSnapshot.exists()) {

                    for (DataSnapshot d : dataSnapshot.getChildren()) {

                        // Each child is mapped onto Vote, and children whose enable flag is false
                        // are skipped.
                        Vote vote = d.getValue(Vote.class);
                        if (vote.getEnable()) {
                            list.add(vote);
                        }

                    }
                    // The adapter was built over this same list, so it is refreshed after the list
                    // is changed in place.
                    listAdapter.notifyDataSetChanged();

                }

                // If there are no enabled votes, or no data at the node, the message replaces the
                // list.
                if (list.isEmpty()) {
                    no_item.setText("Missed call voting numbers not yet available");
                    no_item.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    no_item.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed read logs the error and goes through the same empty-state check.
                // Because the list was cleared before the request, this normally shows the
                // message.
                Log.w("abcd", "Failed to read value.", error.toException());
                hideProgressDialog();

                if (list.isEmpty()) {
                    no_item.setText("Missed call voting numbers not yet available");
                    no_item.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    no_item.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    void showProgressDialog() {
        if (dialog != null) {
            // The dialog is non-cancelable so it stays until a callback dismisses it. The null
            // check covers calls made before the dialog is created.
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
