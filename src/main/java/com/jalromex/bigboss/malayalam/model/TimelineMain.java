/*
 * Holds one timeline year, kept as a String, and its entries, built with the no-arg constructor
 * and setters.
 */
package com.jalromex.bigboss.malayalam.model;

import java.util.List;

/**
 * A timeline year with its entries.
 */
public class TimelineMain {
    private int id;
    private String year;
    /**
     * Null until setSubList is called.
     */
    private List<TimelineSub> subList;

    public TimelineMain() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<TimelineSub> getSubList() {
        return subList;
    }

    public void setSubList(List<TimelineSub> subList) {
        this.subList = subList;
    }
}
