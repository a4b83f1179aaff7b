/*
 * Data holder for a finished match, filled by Firebase's mapper. date is a public field without
 * accessors, and the other values map through getter and setter pairs by exact name. Team goals
 * are strings while the cr_ values are numbers, so the stored values have to match those types for
 * the read to succeed.
 */
package com.jalromex.bigboss.malayalam.matches;

/**
 * A finished match read from Firebase. date (dd-MM-yyyy) is read directly; formattedDate is the
 * date shown in the list.
 */
public class MatchResultModel {
    public String date;
    private String tournament;
    private String team1_name;
    private String team2_name;
    private String team1_image;
    private String team2_image;
    /**
     * Strings, so a score is shown exactly as stored, for example "2", and no arithmetic happens
     * here.
     */
    private String team1_goal;
    private String team2_goal;
    /**
     * These are primitives, so a missing child reads as 0, and cr_rating reads as 0.0.
     */
    private int cr_goal;
    private int cr_assist;
    private int cr_minute;
    /**
     * A double accepts either whole or fractional stored numbers, for example 7 or 7.5.
     */
    private double cr_rating;
    /**
     * Nothing here converts date into this value; it holds whatever setFormattedDate receives.
     */
    private String formattedDate;

    public MatchResultModel() {
    }

    public String getTournament() {
        return tournament;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public void setTeam1_name(String team1_name) {
        this.team1_name = team1_name;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public void setTeam2_name(String team2_name) {
        this.team2_name = team2_name;
    }

    public String getTeam1_image() {
        return team1_image;
    }

    public void setTeam1_image(String team1_image) {
        this.team1_image = team1_image;
    }

    public String getTeam2_image() {
        return team2_image;
    }

    public void setTeam2_image(String team2_image) {
        this.team2_image = team2_image;
    }

    public String getTeam1_goal() {
        return team1_goal;
    }

    public void setTeam1_goal(String team1_goal) {
        this.team1_goal = team1_goal;
    }

    public String getTeam2_goal() {
        return team2_goal;
    }

    public void setTeam2_goal(String team2_goal) {
        this.team2_goal = team2_goal;
    }

    public int getCr_goal() {
        return cr_goal;
    }

    public void setCr_goal(int cr_goal) {
        this.cr_goal = cr_goal;
    }

    public int getCr_assist() {
        return cr_assist;
    }

    public void setCr_assist(int cr_assist) {
        this.cr_assist = cr_assist;
    }

    public int getCr_minute() {
        return cr_minute;
    }

    public void setCr_minute(int cr_minute) {
        this.cr_minute = cr_minute;
    }

    public double getCr_rating() {
        return cr_rating;
    }

    public void setCr_rating(double cr_rating) {
        this.cr_rating = cr_rating;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }
}
