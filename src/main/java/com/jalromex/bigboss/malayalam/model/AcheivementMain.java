/*
 * Holds one achievement group and its AchievementSub entries. The no-arg constructor and setters
 * let it be built field by field.
 */
package com.jalromex.bigboss.malayalam.model;

import java.util.List;

/**
 * An achievement group, read from the local database or from Firebase, with its sub achievements.
 */
public class AcheivementMain {
    private int id;
    private int image_type;
    private String title;
    private String image;
    /**
     * Null until setSubList is called; the group never creates an empty list itself.
     */
    private List<AchievementSub> subList;

    public AcheivementMain() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage_type() {
        return image_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<AchievementSub> getSubList() {
        return subList;
    }

    public void setSubList(List<AchievementSub> subList) {
        this.subList = subList;
    }
}
