/*
 * Shows record categories as rows whose nested list of sub-records can be opened or closed. Each
 * RecordsMain keeps its own expanded flag. onBindViewHolder attaches a new RecordsSubAdapter for
 * the category's sub-list and replays the stored flag through toggleLayout. Taps on the arrow, the
 * title or the row root flip the flag, run toggleLayout and save the result. toggleLayout is the
 * only method here that calls the Animations helpers, and it drives both the arrow and the nested
 * list.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.RecordsMain;
import com.jalromex.bigboss.malayalam.utils.Animations;

import java.util.List;

public class RecordsMainAdapter extends RecyclerView.Adapter<RecordsMainAdapter.MyViewHolder> {

    private List<RecordsMain> recordsMainList;
    /**
     * Every holder constructor replaces this shared field with a new fitCenter options object.
     */
    RequestOptions options;
    /**
     * Keeps only the sub-adapter from the latest bind; each nested list holds its own through
     * setAdapter.
     */
    private RecordsSubAdapter adapter;
    private Context context;

    public RecordsMainAdapter(List<RecordsMain> records, Context context) {
        this.recordsMainList = records;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView main_title;
        public RecyclerView rv_sub_records;
        public ImageButton viewMoreBTN;
        public RelativeLayout root;

        public MyViewHolder(View view) {
            super(view);
            main_title = view.findViewById(R.id.main_title);
            rv_sub_records = view.findViewById(R.id.rv_records);
            viewMoreBTN = view.findViewById(R.id.view_more);
            root = view.findViewById(R.id.root);
            options = new RequestOptions();
            options.fitCenter();

            // One layout manager per nested RecyclerView, since a manager cannot be attached to
            // two RecyclerViews at once.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rv_sub_records.setLayoutManager(layoutManager);
            // Tells the nested list that changes to its adapter's contents do not change its own
            // size, so it can skip a relayout.
            rv_sub_records.setHasFixedSize(true);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_records_main, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        RecordsMain recordsMain = recordsMainList.get(position);
        holder.main_title.setText(recordsMain.getTitle());

        adapter = new RecordsSubAdapter(recordsMainList.get(position).getSubList(), context);
        holder.rv_sub_records.setAdapter(adapter);

        // Replays the stored flag on every bind through the same helper the clicks use. The arrow
        // and the nested list therefore pass through Animations whenever a row is bound, not only
        // when it is tapped.
        toggleLayout(recordsMainList.get(position).isExpanded(), holder.viewMoreBTN, holder.rv_sub_records);
        holder.viewMoreBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the model rather than from the views, so all
                // three listeners flip the same value.
                boolean isExpanded = !(recordsMainList.get(position).isExpanded());

                isExpanded = toggleLayout(isExpanded, v, holder.rv_sub_records);

                recordsMainList.get(position).setExpanded(isExpanded);

            }
        });

        holder.main_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = !(recordsMainList.get(position).isExpanded());
                // Passes the button rather than the tapped title, so the arrow that turns is
                // always viewMoreBTN.
                isExpanded = toggleLayout(isExpanded, holder.viewMoreBTN, holder.rv_sub_records);
                recordsMainList.get(position).setExpanded(isExpanded);
            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = !(recordsMainList.get(position).isExpanded());
                isExpanded = toggleLayout(isExpanded, holder.viewMoreBTN, holder.rv_sub_records);
                recordsMainList.get(position).setExpanded(isExpanded);
            }
        });
    }

    /**
     * Returns its argument unchanged; callers store that value as the new expanded state.
     */
    private boolean toggleLayout(boolean isExpanded, View v, RecyclerView layoutExpand) {
        Animations.toggleArrow(v, isExpanded);
        if (isExpanded) {
            Animations.expand(layoutExpand);
        } else {
            Animations.collapse(layoutExpand);
        }
        return isExpanded;
    }

    @Override
    public int getItemCount() {
        return recordsMainList.size();
    }
}
