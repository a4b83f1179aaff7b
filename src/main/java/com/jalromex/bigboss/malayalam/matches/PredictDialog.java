/*
 * A dialog without a title in which the user enters predicted goal and assist figures for one
 * upcoming match and submits them to the database. The submit tap packs the match key, the two
 * typed values and the player id saved in PrefManager into a PredictionModel. It writes that model
 * under the match's predictions node, keyed by the player id, and closes the dialog.
 */
package com.jalromex.bigboss.malayalam.matches;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.jalromex.bigboss.malayalam.R;
import com.jalromex.bigboss.malayalam.databaseRef.UpcomingMatchesRef;
import com.jalromex.bigboss.malayalam.utils.PrefManager;

public class PredictDialog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    MatchModel matchModel;
    PrefManager prefManager;
    Button submit;
    EditText cr_goal,cr_assist;

    public PredictDialog(Activity a, MatchModel matchModel, PrefManager prefManager) {
        super(a);
        this.activity = a;
        this.matchModel = matchModel;
        this.prefManager = prefManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the views are looked up, or findViewById finds nothing.
        setContentView(R.layout.prediction_dialog);
        submit = findViewById(R.id.submit);
        cr_goal= findViewById(R.id.cr_goal);
        cr_assist= findViewById(R.id.cr_assist);
        submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            PredictionModel predictionModel = new PredictionModel();
            predictionModel.setMatch_key(matchModel.getKey());
            // The entries are stored as the typed text with no check, so empty input is written as
            // empty strings.
            predictionModel.setCr_goal(cr_goal.getText().toString());
            predictionModel.setCr_assist(cr_assist.getText().toString());

            predictionModel.setUser_id(prefManager.getPlayerId());
            mAddPrediction(predictionModel);
        }
    }

    private void mAddPrediction(PredictionModel predictionModel) {
        // Because the path ends in the user id, a second submission by the same player replaces
        // the first. The dialog closes at once, without waiting for the write to finish.
        UpcomingMatchesRef.getInstance(activity).child(predictionModel.getMatch_key()).child("predictions").
                child(predictionModel.getUser_id()).setValue(predictionModel);
        dismiss();
    }
}
