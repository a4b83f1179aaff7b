/*
 * Shows a two-column grid of images whose URLs are read once from the database reference that
 * WallPapersRef gives. The grid's adapter reads the urls list directly. The single-value listener
 * fills that list and notifies the adapter, and showList then shows or hides the empty message.
 * Because the read happens once, later changes in the database are not shown until the screen is
 * opened again.
 */
package com.jalromex.bigboss.malayalam.wallpaper;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.databaseRef.WallPapersRef;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the troll images read once from Firebase; each child's value is an image URL.
 */
public class WallPapersActivity extends AppCompatActivity {

    /**
     * This list is shared by the adapter and the listener. It is only changed on the callback,
     * before notifyDataSetChanged.
     */
    private final List<String> urls = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView no_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_papers);
        recyclerView = findViewById(R.id.recyclerView);
        no_item = findViewById(R.id.no_item);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
                // The holder class is anonymous and empty because onBindViewHolder looks up the
                // image by id each time it binds.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView image = holder.itemView.findViewById(R.id.image);
                // Glide shows the ph drawable until the URL loads, and a recycled cell gets its
                // new URL here.
                Glide.with(WallPapersActivity.this).load(urls.get(position)).placeholder(R.drawable.ph).into(image);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });

        WallPapersRef.getInstance(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    // Children arrive in key order. Each value becomes a URL through toString, so
                    // a non-string value is turned into text.
                    urls.add(d.getValue().toString());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                showList();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("abcd", "Failed to read value.", error.toException());
                // A failed read leaves the list empty, so the user sees the empty message instead
                // of a blank grid.
                showList();
            }
        });
    }

    private void showList() {
        if (urls.isEmpty()) {
            // The text is set in code, so the layout's text for no_item is not what the user sees
            // here.
            no_item.setText("No trolls yet");
            no_item.setVisibility(View.VISIBLE);
        } else {
            no_item.setVisibility(View.GONE);
        }
    }
}
