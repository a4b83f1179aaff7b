/*
 * Shows a vertical list of achievement groups, each row holding a title, a drawable image and a
 * nested list of sub-achievements. onCreateViewHolder inflates a row, and its holder gives the
 * nested RecyclerView a layout manager. onBindViewHolder then fills the row from the group at that
 * position and attaches a new AchievementsSubAdapter built from the group's sub-list. The options
 * field is shared by every row.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.AcheivementMain;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.util.List;

public class AchievementsMainAdapter extends RecyclerView.Adapter<AchievementsMainAdapter.MyViewHolder> {

    private List<AcheivementMain> acheivementsMainList;
    /**
     * Every holder constructor replaces this shared field with a new fitCenter options object, and
     * each bind applies whichever instance is current.
     */
    RequestOptions options;
    /**
     * Holds only the sub-adapter made by the latest bind; each row's nested list keeps its own
     * through setAdapter.
     */
    private AchievementsSubAdapter adapter;
    private Context context;

    public AchievementsMainAdapter(List<AcheivementMain> achievements, Context context) {
        this.acheivementsMainList = achievements;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView main_title;
        public ImageView image;
        public RecyclerView rv_sub_achievements;

        public MyViewHolder(View view) {
            super(view);
            main_title = view.findViewById(R.id.main_title);
            image = view.findViewById(R.id.image);
            rv_sub_achievements = view.findViewById(R.id.rv_sub_achievements);
            options = new RequestOptions();
            options.fitCenter();

            // Each nested RecyclerView needs its own layout manager, because one manager cannot be
            // attached to two RecyclerViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rv_sub_achievements.setLayoutManager(layoutManager);
            rv_sub_achievements.setHasFixedSize(true);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_achievemet_main, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        AcheivementMain achievement = acheivementsMainList.get(position);

        // Prefixes the title with the number of sub-items. For example, three sub-items and the
        // title "Winner" give "3X  Winner", with two spaces after the X.
        holder.main_title.setText(achievement.getSubList().size() + "X  " + achievement.getTitle());

        adapter = new AchievementsSubAdapter(acheivementsMainList.get(position).getSubList(), context);
        holder.rv_sub_achievements.setAdapter(adapter);
        // Passes the image value and R.drawable.class to Utilss.getResId; Glide loads the id that
        // comes back and scales it with fitCenter.
        Glide.with(context)
                .load(Utilss.getResId(achievement.getImage(), R.drawable.class))
                .apply(options)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return acheivementsMainList.size();
    }
}
