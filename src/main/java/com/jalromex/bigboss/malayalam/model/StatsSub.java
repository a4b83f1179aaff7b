/*
 * Immutable counts for one competition, set once in the constructor. goals, assists and apps are
 * read back unchanged, while id and stats_main_id have no getters.
 */
package com.jalromex.bigboss.malayalam.model;

/**
 * Goals, assists and appearances in one competition of a season.
 */
public class StatsSub {
    private int id;
    private int stats_main_id;
    private String title;
    private int goals, assists, apps;

    public StatsSub(int id, int stats_main_id, String title, int goals, int assists, int apps) {
        this.id = id;
        this.stats_main_id = stats_main_id;
        this.title = title;
        this.goals = goals;
        this.assists = assists;
        this.apps = apps;
    }

    public String getTitle() {
        return title;
    }

    public int getGoals() {
        return goals;
    }

    public int getAssists() {
        return assists;
    }

    public int getApps() {
        return apps;
    }
}
