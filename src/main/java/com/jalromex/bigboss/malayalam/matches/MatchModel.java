/*
 * Data holder filled by Firebase's mapper. date and time are public fields without accessors, so
 * they are mapped as fields, while the other values map through getter and setter pairs with
 * matching names.
 */
package com.jalromex.bigboss.malayalam.matches;

/**
 * An upcoming match read from Firebase. date (dd-MM-yyyy) and time (HH:mm) are read directly;
 * key is the match's node key and formattedtime the local start time shown in the list.
 */
public class MatchModel {
    /**
     * Kept as text in the stated formats; this class does no parsing of its own.
     */
    public String date;
    public String time;
    private String tournament;
    private String team1_name;
    private String team2_name;
    private String team1_image;
    private String team2_image;
    /**
     * Null after a plain read unless the node has a key child; setKey fills it.
     */
    private String key;
    /**
     * Nothing here converts date and time into this value; it holds whatever setFormattedtime
     * receives.
     */
    private String formattedtime;

    public MatchModel() {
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFormattedtime() {
        return formattedtime;
    }

    public void setFormattedtime(String formattedtime) {
        this.formattedtime = formattedtime;
    }
}
