/*
 * Shows the day's highlight entry, read from a Firebase Realtime Database node keyed by the day of
 * the month. The entry's image is loaded with Glide, and a button opens the video link. onCreate
 * binds the views, sets up the banner and interstitial ads, reads the notification flag and then
 * fetches the entry once if the device is online. The toolbar back button and the system back key
 * share the same routing. On the notification path the interstitial is shown if it has loaded, and
 * its close callback opens MainActivity; otherwise MainActivity opens at once. onResume also shows
 * the interstitial whenever one is ready.
 */
package com.jalromex.bigboss.malayalam.goalOfTheDay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.activity.MainActivity;
import com.jalromex.bigboss.malayalam.databaseRef.GoalOfTheDayRef;
import com.jalromex.bigboss.malayalam.utils.Utilss;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class GoalOfTheDayActivity extends AppCompatActivity {
    ProgressBar progressBar;
    DatabaseReference dbGoal;
    AppCompatImageButton BTN_back;
    TextView title,body,date;
    ImageView imageView,imageView1,imageView2,imageView3,imageView4;
    RequestOptions options;
    ImageButton watch;
    Calendar now;
    TimeZone tz;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Stays false unless the launching intent carries the flag; it decides the back routing and
     * whether closing the ad opens MainActivity.
     */
    private boolean isFromNotification = false;

    Date time;

    @Override
    public void onBackPressed() {
        if (isFromNotification) {

            // Showing the ad does not leave the screen here; navigation happens later in
            // onAdClosed, which checks the same flag.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Intent intent = new Intent(GoalOfTheDayActivity.this, MainActivity.class);
                // Tells MainActivity it was reached through the notification path.
                intent.putExtra("isFromNotification",true);
                startActivity(intent);
                finish();
            }

        } else {

            // Without the notification flag, back behaves normally and returns to whatever started
            // this screen.
            super.onBackPressed();

        }
    }

    /**
     * Must run before any back press or onResume, because those dereference mInterstitialAd;
     * onCreate calls it before the first resume.
     */
    private void mAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous, so isLoaded stays false until the request finishes and the back
        // handlers fall through to direct navigation.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Leaving after the ad: go to the main screen when opened from a notification
                if (isFromNotification) {
                    // Same target and extra as the direct branch in the back handlers, so both
                    // routes reach MainActivity in the same way.
                    Intent intent = new Intent(GoalOfTheDayActivity.this, MainActivity.class);
                    intent.putExtra("isFromNotification",true);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_of_the_day);
        BTN_back = findViewById(R.id.back);
        watch = findViewById(R.id.watch);
        title = findViewById(R.id.title);
        body = findViewById(R.id.body);
        date = findViewById(R.id.date);
        imageView = findViewById(R.id.imagen);
        imageView1 = findViewById(R.id.image1);
        imageView2 = findViewById(R.id.image2);
        imageView3 = findViewById(R.id.image3);
        imageView4 = findViewById(R.id.image4);
        options = new RequestOptions();
        options.fitCenter();
        // tz and now are set here, but the day below is taken from a calendar in the device's
        // default time zone.
        tz = TimeZone.getTimeZone("GMT+05:30");
        now = Calendar.getInstance(tz);
        // The day of the month becomes the database key: on the 7th the node read is "7", so one
        // entry per calendar day is used across months.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        mAd();
        String day = String.valueOf(currentDay);
        Log.e("day-", day);

        // A missing extra gives false, which keeps normal back behaviour.
        isFromNotification = getIntent().getBooleanExtra("isfromnotification",false);

        progressBar = findViewById(R.id.progressbar);
        // The spinner shows and the watch button stays hidden until an entry arrives, so no click
        // can hit an unset model.
        progressBar.setVisibility(View.VISIBLE);
        watch.setVisibility(View.INVISIBLE);

        dbGoal = GoalOfTheDayRef.getInstance(this).child(day).getRef();
        BTN_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFromNotification) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(GoalOfTheDayActivity.this, MainActivity.class);
                        intent.putExtra("isFromNotification",true);
                        startActivity(intent);
                        finish();
                    }

                } else {

                    // Calls the superclass directly, skipping this class's onBackPressed override,
                    // because the notification case was already handled above.
                    GoalOfTheDayActivity.super.onBackPressed();

                }
            }
        });
        // When offline, no listener is attached and only a toast appears, so the screen stays
        // without content.
        if (Utilss.isNetworkConnected(GoalOfTheDayActivity.this)) {
            // Reads the node once; later changes in the database do not update the screen.
            dbGoal.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The spinner is hidden whether or not an entry exists; with no node for
                    // today, the text stays empty and the watch button stays hidden.
                    progressBar.setVisibility(View.GONE);
                    if (dataSnapshot.exists()) {
                        GoalOfTheDayModel model = new GoalOfTheDayModel();
                        // Each field is read with getValue().toString(), so the node needs title,
                        // body, image_url, video and type, and type must hold an integer string
                        // for parseInt.
                        model.setTitle(dataSnapshot.child("title").getValue().toString());
                        model.setBody(dataSnapshot.child("body").getValue().toString());
                        model.setImage_url(dataSnapshot.child("image_url").getValue().toString());
                        model.setVideo(dataSnapshot.child("video").getValue().toString());
                        model.setType(Integer.parseInt(dataSnapshot.child("type").getValue().toString()));
                        model.setKey(dataSnapshot.getKey());

                        // Glide loads the image asynchronously and ties the request to this
                        // activity's lifecycle.
                        Glide.with(GoalOfTheDayActivity.this).load(model.getImage_url()).into(imageView);
                        title.setText(model.getTitle());
                        body.setText(model.getBody());
                        watch.setVisibility(View.VISIBLE);
                        watch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_VIEW with the stored link lets the system pick an app
                                // that can open that URI.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getVideo())));
                            }
                        });

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    progressBar.setVisibility(View.GONE);
                    // Reached when the read is rejected or fails, for example when the database
                    // denies access.
                    Toast.makeText(GoalOfTheDayActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(GoalOfTheDayActivity.this, "No Internet connection", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground and an ad is ready, regardless of
        // the notification flag; closing the ad then opens MainActivity only on the notification
        // path.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}
