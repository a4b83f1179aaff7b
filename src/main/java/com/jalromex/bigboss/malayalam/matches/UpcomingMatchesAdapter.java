/*
 * Lists upcoming matches and lets the user open a prediction dialog for any of them once a Google
 * Play Games player id is known. Each row shows both team names and images, the preformatted start
 * time and the tournament. Tapping predict starts a chain: use the last signed-in Google account
 * or else try a silent games sign-in, fetch the current player, store that player's id in
 * PrefManager, and only then show PredictDialog for the tapped match. If silent sign-in fails, the
 * interactive sign-in screen is launched instead of the dialog. The context passed in is cast to
 * Activity, so it must be one.
 */
package com.jalromex.bigboss.malayalam.matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

import java.util.List;

public class UpcomingMatchesAdapter extends RecyclerView.Adapter<UpcomingMatchesAdapter.MyViewHolder> {

    private List<MatchModel> list;
    /**
     * Request code sent with the sign-in intent; the result returns to the hosting activity, not
     * to this adapter.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * These fields hold the state of the latest lookup started from any row, and each tap
     * overwrites them.
     */
    PlayersClient playerClient;
    Task<Player> playerTask;
    Player player;
    GoogleSignInAccount accountG;
    String playerId;
    private Context context;
    PredictDialog predictDialog;
    /**
     * Shared with the fragment and each dialog; the player id written here is what PredictDialog
     * reads as the user id.
     */
    PrefManager prefManager;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView team1_name, team2_name, date,tournament;
        ImageView pic, t1_image,t2_image;
        Button predict;

        public MyViewHolder(View view) {
            super(view);

            team1_name = view.findViewById(R.id.t1_name);
            team2_name = view.findViewById(R.id.t2_name);
            t2_image = view.findViewById(R.id.t2_image);
            t1_image = view.findViewById(R.id.t1_image);
            date = view.findViewById(R.id.date);
            predict = view.findViewById(R.id.predict);
            tournament = view.findViewById(R.id.tournament);
        }
    }


    public UpcomingMatchesAdapter(List<MatchModel> matches, Context context,PrefManager prefManager) {
        this.list = matches;
        this.context = context;
        this.prefManager = prefManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upcoming_match, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MatchModel item = list.get(position);


        holder.team1_name.setText(item.getTeam1_name());
        holder.team2_name.setText(item.getTeam2_name());
        // The fragment sets this time string before adding the match, already converted to the
        // device's zone.
        holder.date.setText(item.getFormattedtime());
        holder.tournament.setText(item.getTournament());
        // The shield drawable shows while the team image loads.
        Glide.with(context).load(item.getTeam1_image()).placeholder(context.getDrawable(R.drawable.shield)).into(holder.t1_image);
        Glide.with(context).load(item.getTeam2_image()).placeholder(context.getDrawable(R.drawable.shield)).into(holder.t2_image);

        // A new listener is set on every bind, so a recycled row's button acts for the match it
        // now shows and not the one bound before.
        holder.predict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPlayerId(item);
            }
        });

    }

    /**
     * Uses the last signed-in account when there is one. With no account the flow goes to
     * signInSilently, which also ends at the dialog when it succeeds.
     */
    private void getPlayerId(MatchModel item) {
        accountG = GoogleSignIn.getLastSignedInAccount(context);
        if (accountG == null) {
            signInSilently(item);

        } else {
            playerClient = Games.getPlayersClient(context, accountG);
            playerTask = playerClient.getCurrentPlayer();
            playerTask.addOnCompleteListener(new OnCompleteListener<Player>() {
                @Override
                public void onComplete(@NonNull Task<Player> task) {
                    // If the task fails or returns no player, no dialog and no message appear, so
                    // the tap has no visible effect.
                    if (playerTask.isSuccessful()) {
                        player = playerTask.getResult();
                        if (player != null) {
                            playerId = player.getPlayerId();
                            // The id is saved before the dialog opens because the dialog reads it
                            // from PrefManager, not from this adapter.
                            prefManager.setPlayerId(playerId);
                            showPredictDialog(item);
                        }
                    }
                }
            });
        }

    }

    private void showPredictDialog(MatchModel item) {
        // The dialog needs an Activity, so this cast fails if the adapter was built with any other
        // kind of context.
        predictDialog = new PredictDialog((Activity) context,item,prefManager);
        predictDialog.show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void signInSilently(final MatchModel item) {
        GoogleSignInOptions signInOption = GoogleSignInOptions
                .DEFAULT_GAMES_SIGN_IN;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // This branch runs when the account read here already holds the games scopes, and it then
        // goes straight to fetching the player.
        if (GoogleSignIn.hasPermissions(account,
                signInOption.getScopeArray())) {
            accountG = account;
            playerClient = Games.getPlayersClient(context, account);
            playerTask = playerClient.getCurrentPlayer();
            playerTask.addOnCompleteListener(new OnCompleteListener<Player>() {
                @Override
                public void onComplete(@NonNull Task<Player> task) {
                    if (playerTask.isSuccessful()) {
                        player = playerTask.getResult();
                        if (player != null) {
                            playerId = player.getPlayerId();
                            prefManager.setPlayerId(playerId);
                            showPredictDialog(item);
                        }
                    }
                }
            });

            // Already signed in.
            // The signed in account is stored in the 'account' variable.

        } else {
            // Haven't been signed-in before. Try the silent sign-in first.
            GoogleSignInClient signInClient = GoogleSignIn.getClient(context,
                    signInOption);
            // The listener is registered against the activity passed as the first argument, which
            // ties it to that activity's lifecycle.
            signInClient
                    .silentSignIn()
                    .addOnCompleteListener(
                            (Activity) context,
                            new OnCompleteListener<GoogleSignInAccount>() {
                                @Override
                                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                                    if (task.isSuccessful()) {
                                        // The signed in account is stored in the
                                        // task's result.
                                        accountG = task.getResult();
                                        playerClient = Games.getPlayersClient(context,
                                                accountG);
                                        playerTask = playerClient.getCurrentPlayer();
                                        playerTask.addOnCompleteListener(new OnCompleteListener<Player>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Player> task) {
                                                if (playerTask.isSuccessful()) {
                                                    player = playerTask.getResult();
                                                    if (player != null) {
                                                        playerId = player.getPlayerId();
                                                        prefManager.setPlayerId(playerId);
                                                        showPredictDialog(item);
                                                    }
                                                }
                                            }
                                        });


                                    } else {
                                        // Player will need to sign-in explicitly
                                        // using via UI.
                                        startSignInIntent();
                                    }
                                }
                            });
        }

    }

    /**
     * Opens the interactive games sign-in screen. Nothing in this adapter waits for its result, so
     * this path does not open the prediction dialog.
     */
    private void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(context,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        ((Activity) context).startActivityForResult(intent, RC_SIGN_IN);
    }
}
