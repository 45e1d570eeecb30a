package com.selbetia.shoppingguide.page.index.ddq.bean;

/**
 * One ddq session (time slot): state 0 ended, 1 on now, 2 coming.
 */
public class DdqSession {

    private String id;
    private String time;
    private int state;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public int getState() {
        return state;
    }
}
