/*
 * Binds one sub-achievement per row: a title, a subtitle and a drawable image. It then adjusts the
 * title's width, weight and gravity from the main id and from whether a subtitle exists.
 * AchievementsMainAdapter creates one instance per group it binds and hands it that group's
 * sub-list. The layout changes are made on every bind, because a recycled holder keeps whatever
 * the previous row set.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.AchievementSub;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.util.List;

public class AchievementsSubAdapter extends RecyclerView.Adapter<AchievementsSubAdapter.MyViewHolder> {

    private List<AchievementSub> acheivementsSubList;
    /**
     * Shared across holders; each holder constructor swaps in a new fitCenter options object, and
     * later binds use that one.
     */
    RequestOptions options;
    private Context context;

    public AchievementsSubAdapter(List<AchievementSub> achievements_sub, Context context) {
        this.acheivementsSubList = achievements_sub;
        this.context = context;
    }


    /**
     * Inner class, so its constructor can assign the adapter's options field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView main_title, sub_title;
        public ImageView image;


        public MyViewHolder(View view) {
            super(view);
            main_title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.subtitle);
            image = view.findViewById(R.id.image);
            options = new RequestOptions();
            options.fitCenter();

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_achievemet_sub, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        AchievementSub achievementSub = acheivementsSubList.get(position);

        holder.main_title.setText(achievementSub.getTitle());
        holder.sub_title.setText(achievementSub.getSubtitle());

        // Passes the model's image value and R.drawable.class to Utilss.getResId, and Glide loads
        // the resulting id.
        Glide.with(context)
                .load(Utilss.getResId(achievementSub.getImag(), R.drawable.class))
                .apply(options)
                .into(holder.image);

        // Both branches are needed. Without the else branch, a holder recycled from a row whose
        // main id is 2 would keep the MATCH_PARENT width and centred gravity.
        if (achievementSub.getAchievement_main_id() == 2) {
            holder.main_title.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.main_title.setGravity(Gravity.CENTER);
        } else {
            holder.main_title.setWidth(0);
            holder.main_title.setGravity(Gravity.START);
        }

        // Runs after the id check, so the params and gravity set here take precedence over that
        // block. TextUtils.isEmpty is true for null or an empty string; in that case the title
        // gets weight 3 and centred text. Any subtitle gives weight 1 and start-aligned text. A
        // width of 0 lets the parent LinearLayout share the row by weight.
        if (TextUtils.isEmpty(achievementSub.getSubtitle())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    3f
            );
            holder.main_title.setLayoutParams(params);
            holder.main_title.setGravity(Gravity.CENTER);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
            );
            holder.main_title.setGravity(Gravity.START);
            holder.main_title.setLayoutParams(params);
        }


    }

    @Override
    public int getItemCount() {
        return acheivementsSubList.size();
    }
}
