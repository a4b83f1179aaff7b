/*
 * Binds a list of finished-match records to rows of the item_match_result layout for a
 * RecyclerView. The holder looks up each row's views once, when the row is inflated.
 * onBindViewHolder copies one record's teams, scores, date, tournament and four per-match player
 * figures into those views, and loads both team images through Glide. The adapter keeps the list
 * it is given rather than a copy, so the owner fills that list and then calls notifyDataSetChanged
 * to show the change.
 */
package com.jalromex.bigboss.malayalam.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalromex.bigboss.malayalam.R;

import java.util.List;

public class MatchResultAdapter extends RecyclerView.Adapter<MatchResultAdapter.MyViewHolder> {

    /**
     * Shared with the caller and read directly by getItemCount and onBindViewHolder, so it must
     * not be null.
     */
    private List<MatchResultModel> list;
    private Context context;


    /**
     * Caches the row's views so that binding does not search the layout again each time a row is
     * recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView team1_name, team2_name, t1_score, t2_score,cr_goal,cr_assist,cr_min,cr_rating,date,tournament;
        ImageView pic, t1_image, t2_image;

        public MyViewHolder(View view) {
            super(view);

            team1_name = view.findViewById(R.id.t1_name);
            team2_name = view.findViewById(R.id.t2_name);
            t1_image = view.findViewById(R.id.t1_image);
            t2_image = view.findViewById(R.id.t2_image);
            t1_score = view.findViewById(R.id.t1_score);
            t2_score = view.findViewById(R.id.t2_score);
            cr_goal = view.findViewById(R.id.cr_goals);
            cr_assist = view.findViewById(R.id.cr_assist);
            cr_min = view.findViewById(R.id.cr_minute);
            cr_rating = view.findViewById(R.id.cr_rating);
            date = view.findViewById(R.id.date);
            tournament = view.findViewById(R.id.tournament);

        }
    }


    public MatchResultAdapter(List<MatchResultModel> matches, Context context) {
        this.list = matches;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_result, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MatchResultModel model = list.get(position);


        holder.team1_name.setText(model.getTeam1_name());
        holder.team2_name.setText(model.getTeam2_name());
        // Shows the display string the fragment sets before adding the record, not the raw stored
        // date.
        holder.date.setText(model.getFormattedDate());
        holder.tournament.setText(model.getTournament());
        holder.t1_score.setText(model.getTeam1_goal());
        holder.t2_score.setText(model.getTeam2_goal());
        holder.cr_goal.setText(String.valueOf(model.getCr_goal()));
        holder.cr_assist.setText(String.valueOf(model.getCr_assist()));
        holder.cr_min.setText(String.valueOf(model.getCr_minute()));
        holder.cr_rating.setText(String.valueOf(model.getCr_rating()));

        // Glide ties each load to the given context and target view, so a recycled row gets the
        // new team's image in place of the old one.
        Glide.with(context).load(model.getTeam1_image()).into(holder.t1_image);
        Glide.with(context).load(model.getTeam2_image()).into(holder.t2_image);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
