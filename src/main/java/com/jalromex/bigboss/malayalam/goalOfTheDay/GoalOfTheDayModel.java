/*
 * Data holder filled by Firebase's object mapper, which needs the public no-arg constructor and
 * matches child names to the getter and setter pairs. Fields such as image_url and video therefore
 * have to keep their exact names to be read.
 */
package com.jalromex.bigboss.malayalam.goalOfTheDay;

/**
 * The goal of one day of the month, read from Firebase; video is the link the watch button opens.
 */
public class GoalOfTheDayModel {
    private String title;
    private String body;
    private String image_url;
    private String video;
    /**
     * An int, so a node without a type child reads as 0.
     */
    private int type;
    /**
     * Stays null after a read unless the node has a key child; setKey can fill it afterwards.
     */
    private String key;

    public GoalOfTheDayModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
