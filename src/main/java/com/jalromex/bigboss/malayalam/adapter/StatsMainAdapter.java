/*
 * Lists seasons with expandable statistics. Each row has a title, a header strip, an arrow button
 * and a nested RecyclerView of stats rows from StatsSubAdapter. The expanded flag is kept on each
 * StatsMain. onBindViewHolder replays it through toggleLayout and sets the header's visibility to
 * match. Three click listeners flip the flag, replay it and store it. The nested list and arrow
 * are driven by the Animations helpers, while the header is shown or hidden directly, so each path
 * updates both together.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.StatsMain;
import com.jalromex.bigboss.malayalam.utils.Animations;

import java.util.List;

public class StatsMainAdapter extends RecyclerView.Adapter<StatsMainAdapter.MyViewHolder> {

    private List<StatsMain> mainList;
    /**
     * Every holder constructor replaces this shared field with a new fitCenter options object.
     */
    RequestOptions options;
    /**
     * Holds only the sub-adapter from the latest bind; each row's nested list keeps its own
     * through setAdapter.
     */
    private StatsSubAdapter adapter;
    private Context context;

    public StatsMainAdapter(List<StatsMain> stats, Context context) {
        this.mainList = stats;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView main_title;
        public LinearLayout head;
        public RecyclerView rv_sub;
        public ImageButton viewMoreBTN;
        public RelativeLayout root;

        public MyViewHolder(View view) {
            super(view);
            main_title = view.findViewById(R.id.main_title);
            rv_sub = view.findViewById(R.id.rv_records);
            head = view.findViewById(R.id.head);

            viewMoreBTN = view.findViewById(R.id.view_more);
            root = view.findViewById(R.id.root);
            options = new RequestOptions();
            options.fitCenter();

            // Each nested RecyclerView gets its own layout manager, because one manager cannot
            // serve two RecyclerViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rv_sub.setLayoutManager(layoutManager);
            rv_sub.setHasFixedSize(true);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stats_main, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        StatsMain statsMain = mainList.get(position);

        // The row title is the season value of the model.
        holder.main_title.setText(statsMain.getSeason());

        // A new StatsSubAdapter is built on every bind, so a recycled row always shows the
        // sub-list of the season now at this position.
        adapter = new StatsSubAdapter(mainList.get(position).getSubList(), context);
        holder.rv_sub.setAdapter(adapter);


        // Read fresh from the model, because the holder may last have shown a different season.
        boolean isExpanded = mainList.get(position).isExpanded();

        // toggleLayout returns the flag it was given. The header's visibility therefore follows
        // the stored state, while the arrow and nested list go through Animations.
        if (toggleLayout(isExpanded, holder.viewMoreBTN, holder.rv_sub)) {
            holder.head.setVisibility(View.VISIBLE);
        } else {
            holder.head.setVisibility(View.GONE);
        }

        // Flips the stored flag, replays it on the arrow and nested list, saves it, and then shows
        // or hides the header to match.
        holder.viewMoreBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = !(mainList.get(position).isExpanded());

                isExpanded = toggleLayout(isExpanded, v, holder.rv_sub);

                mainList.get(position).setExpanded(isExpanded);
                if (isExpanded) {
                    holder.head.setVisibility(View.VISIBLE);
                } else {
                    holder.head.setVisibility(View.GONE);
                }

            }
        });

        // Same toggle as the button, but passes viewMoreBTN, so the button's arrow turns even when
        // the title is tapped.
        holder.main_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = !(mainList.get(position).isExpanded());
                isExpanded = toggleLayout(isExpanded, holder.viewMoreBTN, holder.rv_sub);

                mainList.get(position).setExpanded(isExpanded);
                if (isExpanded) {
                    holder.head.setVisibility(View.VISIBLE);
                } else {
                    holder.head.setVisibility(View.GONE);
                }
            }
        });

        // The row root repeats the title's toggle, so a tap anywhere on the row opens or closes
        // it.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = !(mainList.get(position).isExpanded());
                isExpanded = toggleLayout(isExpanded, holder.viewMoreBTN, holder.rv_sub);

                mainList.get(position).setExpanded(isExpanded);
                if (isExpanded) {
                    holder.head.setVisibility(View.VISIBLE);
                } else {
                    holder.head.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Returns its input unchanged; callers use the result as both the stored state and the
     * header's visibility.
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
        return mainList.size();
    }
}
