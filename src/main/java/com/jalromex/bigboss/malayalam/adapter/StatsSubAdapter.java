/*
 * Fills each stats row with a title rendered from HTML and three numeric columns for goals,
 * assists and apps, read from the StatsSub at that position. StatsMainAdapter creates one instance
 * per season row and attaches it to that row's nested list.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.StatsSub;

import java.util.List;

public class StatsSubAdapter extends RecyclerView.Adapter<StatsSubAdapter.MyViewHolder> {

    private List<StatsSub> subList;
    private Context context;

    public StatsSubAdapter(List<StatsSub> stats, Context context) {
        this.subList = stats;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, goals, assists, apps;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            goals = view.findViewById(R.id.goals);
            assists = view.findViewById(R.id.assists);
            apps = view.findViewById(R.id.apps);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stats_sub, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Html.fromHtml interprets tags in the title, so markup such as <b> shows as styling
        // rather than as literal text.
        holder.title.setText(Html.fromHtml(subList.get(position).getTitle()));
        // String.valueOf turns each value into text. An int passed straight to setText would pick
        // the overload that looks up a string resource id instead.
        holder.goals.setText(String.valueOf(subList.get(position).getGoals()));
        holder.assists.setText(String.valueOf(subList.get(position).getAssists()));
        holder.apps.setText(String.valueOf(subList.get(position).getApps()));

    }


    @Override
    public int getItemCount() {
        return subList.size();
    }
}
