/*
 * Immutable record entry built through its constructor. Only the title has a getter, so id and
 * record_main_id are stored but never read outside.
 */
package com.jalromex.bigboss.malayalam.model;

/**
 * One record of a record category.
 */
public class RecordsSub {
    private int id;
    private int record_main_id;
    private String title;

    public RecordsSub(int id, int record_main_id, String title) {
        this.id = id;
        this.record_main_id = record_main_id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
