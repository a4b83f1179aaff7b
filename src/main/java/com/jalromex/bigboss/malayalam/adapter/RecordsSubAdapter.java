/*
 * Binds a list of RecordsSub to rows inflated from item_records_sub and sets only each record's
 * title. The constructor stores the caller's list without copying it, so later changes to that
 * list show after a notify call on this adapter.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.RecordsSub;

import java.util.List;

/**
 * The records of one category, one title per row.
 */
public class RecordsSubAdapter extends RecyclerView.Adapter<RecordsSubAdapter.MyViewHolder> {

    private List<RecordsSub> subList;
    private Context context;

    public RecordsSubAdapter(List<RecordsSub> records, Context context) {
        this.subList = records;
        this.context = context;
    }


    /**
     * Looks up the title view once per inflated row, so later binds reuse it without searching the
     * row again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_records_sub, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.title.setText(subList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows. A null list passed to the constructor would throw here.
        return subList.size();
    }
}
