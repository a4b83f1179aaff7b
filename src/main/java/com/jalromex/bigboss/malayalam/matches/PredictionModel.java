/*
 * Holds one player's prediction for one match in the shape written to the database: the match key,
 * the player id and the predicted goals and assists, all as strings.
 */
package com.jalromex.bigboss.malayalam.matches;

public class PredictionModel {
    String match_key, user_id;
    String cr_goal,cr_assist;


    public PredictionModel(String match_key, String user_id, String cr_goal, String cr_assist) {
        this.match_key = match_key;
        this.user_id = user_id;
        this.cr_goal = cr_goal;
        this.cr_assist = cr_assist;
    }


    /**
     * The empty constructor lets the Firebase database mapper create instances when it reads this
     * type back.
     */
    public PredictionModel() {
    }

    public String getMatch_key() {
        return match_key;
    }

    public void setMatch_key(String match_key) {
        this.match_key = match_key;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCr_goal() {
        return cr_goal;
    }

    public void setCr_goal(String cr_goal) {
        this.cr_goal = cr_goal;
    }

    public String getCr_assist() {
        return cr_assist;
    }

    public void setCr_assist(String cr_assist) {
        this.cr_assist = cr_assist;
    }
}
