/*
 * Displays the timeline stored in the local SQLite database as a list with sticky section headers.
 * initialisations reads all TimelineMain rows once. It then hands the same list to both the
 * section decoration and the adapter, so headers and rows line up by position.
 */
package com.jalromex.bigboss.malayalam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.adapter.TimeLineMainAdapter;
import com.jalromex.bigboss.malayalam.model.TimelineMain;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

import java.util.List;

import xyz.sangcomz.stickytimelineview.RecyclerSectionItemDecoration;
import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView;
import xyz.sangcomz.stickytimelineview.model.SectionInfo;

public class FragmentTimeLine extends Fragment {
    public static String TAG = "Timeline";

    TimeLineMainAdapter adapter;
    List<TimelineMain> mainList;
    private TimeLineRecyclerView recyclerView;
    private PrefManager prefManager;
    private DataBaseHelper db;

    BottomSheet bottomSheet;
    int position;

    public FragmentTimeLine() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timeline, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialisations(view);
    }

    private void mGetDataFromFirebase() {
    }

    private void mShowInRecylerView() {

    }


    private void initialisations(View view) {
        //SQL LITE
        db = new DataBaseHelper(getActivity());
        db.openDataBase();

        mainList = db.getTimeline();
        // The database is closed right after reading, because the list is now in memory and
        // nothing here queries it again.
        db.close();

        recyclerView = view.findViewById(R.id.recycler_view);

        // The decoration reads from the same list the adapter shows, so both must keep the same
        // items in the same order.
        recyclerView.addItemDecoration(getSectionCallback(mainList));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //Create adapter
        adapter = new TimeLineMainAdapter(mainList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<TimelineMain> timeline) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public SectionInfo getSectionHeader(int position) {
                // Each header shows the item's year with a circle drawable and an empty subtitle.
                TimelineMain item = timeline.get(position);
                return
                        new SectionInfo(item.getYear(), "",
                                AppCompatResources.getDrawable(getActivity(), R.drawable.circle)

                        );
            }

            @Override
            public boolean isSection(int position) {
                // A new section starts wherever an item's id differs from the one before it, with
                // both ids compared as text. For example, if positions 4, 5 and 6 hold ids 3, 3
                // and 4, only position 6 starts a section.
                return !String.valueOf(timeline.get(position).getId()).equals(String.valueOf(timeline.get(position - 1).getId()));
            }
        };
    }

}
