/*
 * Holds one timeline entry with its parent id in timeline_main_id, filled through setters after
 * the no-arg constructor; unset numbers stay 0 and unset strings stay null.
 */
package com.jalromex.bigboss.malayalam.model;

/**
 * One timeline entry; imag names a bundled drawable.
 */
public class TimelineSub {
    private int id;
    private int timeline_main_id;
    private int image_type;
    /**
     * A drawable name rather than a resource id, so it has to be looked up before it is shown.
     */
    private String imag;
    private String title;
    private String subtitle;

    public TimelineSub() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTimeline_main_id() {
        return timeline_main_id;
    }

    public void setTimeline_main_id(int timeline_main_id) {
        this.timeline_main_id = timeline_main_id;
    }

    public int getImage_type() {
        return image_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public String getImag() {
        return imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
