/*
 * A season with its competition stats, built only through the constructor. expanded is the one
 * value that can change afterwards.
 */
package com.jalromex.bigboss.malayalam.model;

import java.util.List;

/**
 * A season with its stats per competition; expanded says whether its card shows them.
 */
public class StatsMain {
    private int id;
    private String season;
    /**
     * Stored as passed, so changes to the caller's list are seen here.
     */
    private List<StatsSub> subList;
    private boolean expanded;

    public StatsMain(int id, String season, List<StatsSub> subList, boolean expanded) {
        this.id = id;
        this.season = season;
        this.subList = subList;
        this.expanded = expanded;
    }

    public String getSeason() {
        return season;
    }

    public List<StatsSub> getSubList() {
        return subList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
