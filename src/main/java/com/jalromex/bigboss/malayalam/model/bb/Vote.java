/*
 * Data holder filled by Firebase's mapper through the no-arg constructor and the getter and setter
 * pairs.
 */
package com.jalromex.bigboss.malayalam.model.bb;

/**
 * A contestant's missed-call voting number, read from Firebase; only enabled entries are listed.
 */
public class Vote {
    private String name;
    /**
     * A String, so leading zeros and symbols in the number are kept.
     */
    private String number;
    /**
     * A Boolean rather than a boolean, so a missing enable child leaves it null rather than false.
     */
    private Boolean enable;

    public Vote() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
