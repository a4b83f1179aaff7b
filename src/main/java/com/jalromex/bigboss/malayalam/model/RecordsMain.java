/*
 * Record category built only through the four-argument constructor, since there is no no-arg
 * constructor; only expanded can change afterwards.
 */
package com.jalromex.bigboss.malayalam.model;

import java.util.List;

/**
 * A record category with its records; expanded says whether its card shows them.
 */
public class RecordsMain {
    private int id;
    private String title;
    /**
     * Stored as passed, not copied, so changes to the caller's list are seen here.
     */
    private List<RecordsSub> subList;
    private boolean expanded;

    public RecordsMain(int id, String title, List<RecordsSub> subList, boolean expanded) {
        this.id = id;
        this.title = title;
        this.subList = subList;
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public List<RecordsSub> getSubList() {
        return subList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
