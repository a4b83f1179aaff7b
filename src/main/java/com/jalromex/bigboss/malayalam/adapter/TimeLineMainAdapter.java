/*
 * Shows a vertical list of timeline groups in which each row holds its own nested RecyclerView
 * listing that group's sub-entries. The holder constructor gives every nested list a vertical
 * LinearLayoutManager built from the stored context. onBindViewHolder then hands the nested list a
 * new TimeLineSubAdapter over the bound group's sub-list, so the context passed in must be usable
 * for building views.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.TimelineMain;

import java.util.List;

public class TimeLineMainAdapter extends RecyclerView.Adapter<TimeLineMainAdapter.MyViewHolder> {

    private List<TimelineMain> mainList;
    /**
     * Holds only the sub-adapter made by the latest bind, since every bind overwrites it.
     */
    private TimeLineSubAdapter adapter;
    private Context context;

    public TimeLineMainAdapter(List<TimelineMain> timeline,Context context) {

        this.mainList = timeline;
        this.context=context;

    }

    @Override
    public TimeLineMainAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_main, parent, false);

        return new TimeLineMainAdapter.MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(TimeLineMainAdapter.MyViewHolder holder, int position) {

        // A new sub-adapter is made on every bind, so a recycled row stops showing the previous
        // group's entries.
        adapter=new TimeLineSubAdapter(mainList.get(position).getSubList(),context);
        holder.rv_sub.setAdapter(adapter);


    }
    @Override
    public int getItemCount() {
        return mainList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_sub;

        public MyViewHolder(View view) {
            super(view);
             rv_sub=view.findViewById(R.id.rv_sub);
             LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
             rv_sub.setLayoutManager(linearLayoutManager);
             // Tells RecyclerView that changes to the sub-adapter's contents do not change the
             // nested list's own size.
             rv_sub.setHasFixedSize(true);
        }
    }
}
