/*
 * Data holder for Firebase's mapper, which uses the no-arg constructor and the getter and setter
 * pairs. expanded is changed only through setExpanded unless the node carries it.
 */
package com.jalromex.bigboss.malayalam.model.bb;

/**
 * A week's nominations, read from Firebase: how many contestants were nominated, a text about
 * them and an image. expanded is kept on the item so a recycled card shows the right state.
 */
public class Nomination {
    private String title;
    private String text;
    /**
     * An Integer rather than an int, so a node without a number child leaves it null instead of 0.
     */
    private Integer number;
    private String image;
    /**
     * Starts false, so every card first shows collapsed.
     */
    private boolean expanded;

    public Nomination() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
