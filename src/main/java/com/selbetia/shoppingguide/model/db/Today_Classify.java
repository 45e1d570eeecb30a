package com.selbetia.shoppingguide.model.db;

/**
 * A home classify tab: one goods page per tab.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
