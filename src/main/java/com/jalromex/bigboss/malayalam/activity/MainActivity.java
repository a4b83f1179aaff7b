/*
 * Serves as the home screen. On creation it checks whether to show a rating prompt, loads a banner
 * ad, prepares the local database, starts a background sync service, and then binds a toolbar and
 * a grid of buttons to a single click handler. onClick maps each button id to a destination; most
 * destinations first check for a network and show a toast instead when offline. Several
 * destinations pass the same "fragment_to_load" extra, and the receiving activity decides what its
 * number means. init also builds a Google Sign-In client and FirebaseAuth, and onActivityResult
 * turns a result carrying RC_SIGN_IN into a Firebase sign-in through firebaseAuthWithGoogle.
 */
package com.jalromex.bigboss.malayalam.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.kobakei.ratethisapp.RateThisApp;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.chat.RegisterActivity;
import com.jalromex.bigboss.malayalam.goalOfTheDay.GoalOfTheDayActivity;
import com.jalromex.bigboss.malayalam.service.GetNewDataFromFirbaseService;
import com.jalromex.bigboss.malayalam.sqlite.DataBaseHelper;
import com.jalromex.bigboss.malayalam.utils.PrefManager;
import com.jalromex.bigboss.malayalam.utils.Utilss;
import com.jalromex.bigboss.malayalam.wallpaper.WallPapersActivity;

/**
 * Implementing View.OnClickListener lets every button register this activity, so all routing lives
 * in onClick.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks for; results with any other code go only to super.
     */
    private static final int RC_SIGN_IN = 9001;
    private AdView mAdView;
    private final int PICK_IMAGE_REQUEST = 22;
    /**
     * Twelve tiles, each found and given this activity as its listener in init, so they are null
     * until init runs.
     */
    private RelativeLayout BTN_Biography, BTN_MATCHES, BTN_Achievements, BTN_Stats, BTN_Games, BTN_Records,
                BTN_News, BTN_Wallpapers, BTN_TimeLine, BTN_VIDEOS, BTN_W_STATUS, BTN_W_STICKERS;

    ImageButton menu;
    TextView tv_title;
    /**
     * Created in init and handed to createDataBase, which reads or writes its preferences during
     * the database setup.
     */
    PrefManager prefManager;
    private DataBaseHelper db;

    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;

    ////////////////////////////// Start ad //////////////////////////////
    private void mAd() {
        // findViewById only works after setContentView, which is why onCreate calls mAd after
        // setting the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /////////////////////////// Override Methods ///////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set first, because mAd and init both look up views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showRateDialog();
        mAd();
        init();
    }

    private void showRateDialog() {
        // RateThisApp.onCreate records this launch before showRateDialogIfNeeded decides whether
        // the prompt is due.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);
    }

    private void init() {
        prefManager = new PrefManager(this);
        db = new DataBaseHelper(this);
        try {
            // An exception here is only logged, and the activity keeps starting with whatever state
            // the database is in. A failed asset copy throws an Error, which stops the start.
            db.createDataBase(prefManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Syncs new rows from Firebase into the copy made above.
        startService(new Intent(this, GetNewDataFromFirbaseService.class));

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();
        // Because the options call requestIdToken, a signed-in account carries the ID token that
        // firebaseAuthWithGoogle later passes to GoogleAuthProvider.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        // setSupportActionBar must run before getSupportActionBar, or the action bar would be null
        // and the next calls would throw.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        ActionBar actionBar = getSupportActionBar();
        // Hides the default title and up arrow, leaving only the navigation icon set above.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        menu = findViewById(R.id.menu);
        menu.setOnClickListener(this);
        tv_title = findViewById(R.id.country);
        BTN_Biography = findViewById(R.id.btn_biography);
        BTN_TimeLine = findViewById(R.id.btn_timeline);
        BTN_Wallpapers = findViewById(R.id.btn_wallpapers);
        BTN_MATCHES = findViewById(R.id.btn_matches);
        BTN_Stats = findViewById(R.id.btn_stats);
        BTN_Records = findViewById(R.id.btn_records);
        BTN_Achievements = findViewById(R.id.btn_achievements);
        BTN_VIDEOS = findViewById(R.id.btn_videos);
        BTN_Games = findViewById(R.id.btn_game);
        BTN_W_STATUS = findViewById(R.id.btn_w_status);
        BTN_News = findViewById(R.id.btn_news);
        BTN_W_STICKERS = findViewById(R.id.btn_w_stickers);

        BTN_Biography.setOnClickListener(this);
        BTN_MATCHES.setOnClickListener(this);
        BTN_W_STICKERS.setOnClickListener(this);
        BTN_W_STATUS.setOnClickListener(this);
        BTN_Games.setOnClickListener(this);
        BTN_VIDEOS.setOnClickListener(this);
        BTN_Achievements.setOnClickListener(this);
        BTN_TimeLine.setOnClickListener(this);
        BTN_Wallpapers.setOnClickListener(this);
        BTN_News.setOnClickListener(this);
        BTN_Stats.setOnClickListener(this);
        BTN_Records.setOnClickListener(this);
        // menu and tv_title also use this listener, but onClick has no case for their ids, so
        // their clicks reach the default branch and do nothing.
        tv_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each case ends with break, so exactly one
        // destination runs per click.
        switch (view.getId()) {
            case R.id.btn_achievements:
                // Offline, only a long toast appears and nothing is launched.
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    try {
                        // Opens the address with ACTION_VIEW; if no installed app can handle it,
                        // the ActivityNotFoundException is caught and dropped, so the click has no
                        // visible effect.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.randomchat&hl=en_IN&gl=US")));
                    } catch (ActivityNotFoundException anfe) {
                    }
                }

                break;
            case R.id.btn_biography:
                // SquadActivity receives 0 here, 4 for stats and 3 for timeline, under the same
                // extra key that ContainerActivity uses.
                launchDetailsActivity(0);
                break;
            case R.id.btn_matches:
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    Intent i = new Intent(this, ContainerActivity.class);
                    // ContainerActivity receives 2 here, 4 for videos and 1 for news; the same
                    // number can mean something different in SquadActivity.
                    i.putExtra("fragment_to_load", 2);
                    startActivity(i);
                }

                break;
            case R.id.btn_stats:
                launchDetailsActivity(4);
                break;

            case R.id.btn_records:
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    try {
                        // Same pattern as the achievements case: the network check, then
                        // ACTION_VIEW, with a missing handler ignored.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_US&gl=US")));
                    } catch (ActivityNotFoundException anfe) {
                    }
                }

                break;

            // The braces limit the local Intent i to this case, since the matches and news cases
            // declare their own i.
            case R.id.btn_videos: {
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    Intent i = new Intent(this, ContainerActivity.class);
                    i.putExtra("fragment_to_load", 4);
                    startActivity(i);
                }
            }
            break;

            case R.id.btn_news:
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    Intent i = new Intent(this, ContainerActivity.class);
                    i.putExtra("fragment_to_load", 1);
                    startActivity(i);
                }

                break;
            case R.id.btn_timeline:
                launchDetailsActivity(3);
                break;

            case R.id.btn_game:
                // Unlike most cases, this one starts without a network check.
                Intent goalOfTheDayIntent = new Intent(this, GoalOfTheDayActivity.class);
                startActivity(goalOfTheDayIntent);
                break;

            case R.id.btn_w_status: {
                // Also opens without checking the network.
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                startActivity(registerIntent);
            }
            break;

            case R.id.btn_w_stickers: {
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    // The stickers tile opens WallPapersActivity, and only after the network check
                    // passes.
                    Intent wallPapersIntent = new Intent(this, WallPapersActivity.class);
                    startActivity(wallPapersIntent);
                }

            }
            break;


            case R.id.btn_wallpapers:
                if (!Utilss.isNetworkConnected(this))
                    Toast.makeText(this, "No internet connection available", Toast.LENGTH_LONG).show();
                else {
                    // Opens the page in a Custom Tab with a blue toolbar; the library falls back
                    // to a plain browser view when no Custom Tabs provider is present.
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(Color.BLUE);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    customTabsIntent.launchUrl(this, Uri.parse("https://www.hotstar.com/in/tv/bigg-boss/17932/seasons/season-4/ss-9396"));
                }

                break;

            default:
                break;
        }
    }

    ////////////////////////////// Launch details activity ///////////////////////////////////
    private void launchDetailsActivity(int fragmentToLoad) {
        // Shared by the biography, stats and timeline tiles, which differ only in the fragment
        // number they send.
        Intent intent = new Intent(this, SquadActivity.class);
        intent.putExtra("fragment_to_load", fragmentToLoad);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps results for fragments and other requests flowing to them.
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // getResult throws ApiException when sign-in failed or was cancelled, so this line
                // runs only with a valid account.
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("SHNN", "Google sign in failed", e);
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // acct is non-null here because onActivityResult calls this only after getResult succeeds.
        Log.d("SHNN", "firebaseAuthWithGoogle:" + acct.getId());

        // The second argument is the access token, passed as null because only the ID token is
        // needed for the Firebase credential.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        // Registering the listener with this activity scopes it to the activity, so it is removed
        // when the activity stops and a late result is not delivered to a stopped screen.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // On failure task.getException holds the cause, which is logged; on
                        // success the signed-in user becomes FirebaseAuth's current user.
                        if (task.isSuccessful()) {
                            // Sign in success
                            Log.d("SHNN", "signInWithCredential:success");
                            mAuth.getCurrentUser();

                        } else {
                            // Sign in failed, log the error
                            Log.w("SHNN", "signInWithCredential:failure", task.getException());

                        }
                    }
                });
    }
}
