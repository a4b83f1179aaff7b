/*
 * Lists nomination rounds. Each row shows a title, a text, a count line and a picture, plus a head
 * section that opens or closes when the row, its title or its arrow button is tapped. The expanded
 * flag is stored on each Nomination. onBindViewHolder restores it from the model, and the click
 * handlers flip it there. The visual changes go through toggleLayout, which hands the arrow and
 * the head to the Animations helpers. Rows whose count is 0 cannot be toggled.
 */
package com.jalromex.bigboss.malayalam.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.model.bb.Nomination;
import com.jalromex.bigboss.malayalam.utils.Animations;

import java.util.List;

public class NomAdapter extends RecyclerView.Adapter<NomAdapter.MyViewHolder> {

    private List<Nomination> mainList;
    /**
     * Shared by all holders; each holder constructor replaces it with a new fitCenter options
     * object used by the Glide load in every bind.
     */
    RequestOptions options;
    private Context context;

    public NomAdapter(List<Nomination> nominations, Context context) {
        this.mainList = nominations;
        this.context = context;
    }

    /**
     * Inner class, so the constructor can reach the adapter's options field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView main_title;
        TextView sub;

        public LinearLayout head;
        public ImageButton viewMoreBTN;
        public ImageView profilePic;
        public TextView text;
        public RelativeLayout root;

        public MyViewHolder(View view) {
            super(view);
            main_title = view.findViewById(R.id.main_title);
            text = view.findViewById(R.id.text);
            sub = view.findViewById(R.id.sub);
            head = view.findViewById(R.id.head);
            profilePic = view.findViewById(R.id.profile_image);

            viewMoreBTN = view.findViewById(R.id.view_more);
            root = view.findViewById(R.id.root);
            options = new RequestOptions();
            options.fitCenter();
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nominations, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Nomination nomination = mainList.get(position);

        holder.main_title.setText(nomination.getTitle());
        // Turns each literal backslash followed by n in the stored text into a real line break, so
        // one string can span several lines.
        holder.text.setText(nomination.getText().replace("\\n", "\n"));

        // A count of 0 hides the arrow with INVISIBLE rather than GONE, so the button keeps its
        // space in the row. The click handlers test the same count and do nothing in that case.
        if(nomination.getNumber().intValue()==0){
            holder.sub.setText("No contestants nominated");
            holder.viewMoreBTN.setVisibility(View.INVISIBLE);
        }
        else{
            // The holder may have last shown a zero-count row, so the arrow must be made visible
            // again here.
            holder.viewMoreBTN.setVisibility(View.VISIBLE);
            holder.sub.setText(nomination.getNumber() + " contestants nominated");
        }

        // Restores the stored state on bind without animating. Animations left running from the
        // holder's last row are stopped first, then the arrow and the head are set directly.
        boolean isExpanded = mainList.get(position).isExpanded();

        holder.viewMoreBTN.animate().cancel();
        holder.viewMoreBTN.setRotation(isExpanded ? 180 : 0);
        if (holder.head.getTag() instanceof Animator && ((Animator) holder.head.getTag()).isRunning()) {
            ((Animator) holder.head.getTag()).end();
        }
        if (isExpanded) {
            holder.head.setVisibility(View.VISIBLE);
        } else {
            holder.head.setVisibility(View.GONE);
        }

        // Reads the flag from the model, flips it, runs the arrow and head animations, and saves
        // the result back. It then sets the head's visibility directly, so the view matches the
        // stored flag.
        holder.viewMoreBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(nomination.getNumber().intValue()!=0){
                    boolean isExpanded = !(mainList.get(position).isExpanded());

                    isExpanded = toggleLayout(isExpanded, v, holder.head);

                    mainList.get(position).setExpanded(isExpanded);
                    if (isExpanded) {
                        holder.head.setVisibility(View.VISIBLE);
                    } else {
                        holder.head.setVisibility(View.GONE);
                    }
                }

            }
        });

        // Same toggle as the button, but passes holder.viewMoreBTN, so the arrow that turns is
        // always the button.
        holder.main_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(nomination.getNumber().intValue()!=0){
                    boolean isExpanded = !(mainList.get(position).isExpanded());
                    isExpanded = toggleLayout(isExpanded, holder.viewMoreBTN, holder.head);

                    mainList.get(position).setExpanded(isExpanded);
                    if (isExpanded) {
                        holder.head.setVisibility(View.VISIBLE);
                    } else {
                        holder.head.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Tapping anywhere on the row root toggles the same way, with the same zero-count guard.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(nomination.getNumber().intValue()!=0){
                    boolean isExpanded = !(mainList.get(position).isExpanded());
                    isExpanded = toggleLayout(isExpanded, holder.viewMoreBTN, holder.head);

                    mainList.get(position).setExpanded(isExpanded);
                    if (isExpanded) {
                        holder.head.setVisibility(View.VISIBLE);
                    } else {
                        holder.head.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Loads the image value with Glide and shows R.drawable.ph until the load completes.
        Glide.with(context)
                .load(mainList.get(position).getImage())
                .apply(options)
                .placeholder(R.drawable.ph)
                .into(holder.profilePic);

    }

    /**
     * Returns its input unchanged, and callers store that value as the new expanded state.
     */
    private boolean toggleLayout(boolean isExpanded, View v, LinearLayout layoutExpand) {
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
