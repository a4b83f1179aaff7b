/*
 * Binds each timeline sub-entry to a card showing a title, a subtitle and an image that Glide
 * loads from the drawable id Utilss.getResId resolves from the entry's image value and
 * R.drawable.class. The fitCenter RequestOptions used in onBindViewHolder are created in the
 * holder constructor, which always runs before any bind. Each bind also sets the card's top
 * margin, so every entry after the first is spaced below the one before it.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.TimelineSub;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.util.List;

public class TimeLineSubAdapter extends RecyclerView.Adapter<TimeLineSubAdapter.MyViewHolder> {

    private List<TimelineSub> subList;
    private Context context;
    /**
     * Shared by all holders and replaced each time a holder is constructed; it stays null until
     * the first holder exists.
     */
    RequestOptions options;

    public TimeLineSubAdapter(List<TimelineSub> subList, Context context) {

        this.subList = subList;
        this.context=context;

    }

    @Override
    public TimeLineSubAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_sub, parent, false);

        return new TimeLineSubAdapter.MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(TimeLineSubAdapter.MyViewHolder holder, int position) {

        TimelineSub sub=subList.get(position);
        holder.main_title.setText(sub.getTitle());
        holder.sub_title.setText(sub.getSubtitle());

        // The image comes from a local drawable resource id rather than a URL, loaded with the
        // fitCenter options set up in the holder.
        Glide.with(context).load(Utilss.getResId(sub.getImag(),R.drawable.class)).apply(options).into(holder.image);

        // Margins belong to the card of the item being bound
        CardView view_item=holder.itemView.findViewById(R.id.view_);
        // The cast holds only while this card's layout params are RecyclerView.LayoutParams, that
        // is, while the card is the row's root view.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams)view_item.getLayoutParams();
        // Both branches are needed because holders are recycled: a holder that showed position 3
        // with a 20 px top margin would keep that margin if rebound to position 0 without the
        // reset.
        if(position!=0){
            layoutParams.setMargins(0,20,0,0);
        }else {
            layoutParams.setMargins(0,0,0,0);
        }
        // Setting the params back applies the changed margins and requests a new layout.
        view_item.setLayoutParams(layoutParams);


    }
    @Override
    public int getItemCount() {
           return subList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

         TextView main_title,sub_title;
         ImageView image;


        public MyViewHolder(View view) {
            super(view);
            main_title=view.findViewById(R.id.main_title);
            sub_title=view.findViewById(R.id.tv_subtitle);
            image=view.findViewById(R.id.image);

            options = new RequestOptions();
            options.fitCenter();
        }
    }
}
