/*
 * Binds Vote objects to rows inflated from item_vote, putting the name and the number string into
 * two text views. The list is kept by reference, so a caller that fills it later must notify this
 * adapter before the rows appear.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.bb.Vote;

import java.util.List;

/**
 * One row per vote entry: the contestant and the number to call.
 */
public class VoteListAdapter extends RecyclerView.Adapter<VoteListAdapter.MyViewHolder> {

    private List<Vote> list;
    private Context context;

    public VoteListAdapter(List<Vote> list, Context context) {
        this.list = list;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are found once per inflated row and reused on every bind.
         */
        public TextView name, number;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            number = view.findViewById(R.id.number);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vote, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // getNumber returns a String, so setText shows it as text; an int passed here would be
        // taken as a string resource id.
        Vote vote = list.get(position);
        holder.name.setText(vote.getName());
        holder.number.setText(vote.getNumber());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return list.size();
    }
}
