/*
 * Holds one goods row as Gson fills it from the API's list answers; there are only getters, so the
 * fields are set by deserialization alone.
 */
package com.selbetia.shoppingguide.model;

/**
 * A goods entry of a list; invalid 1 marks goods no longer on offer.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private double coupon;
    private int sales;
    private int cid;
    /**
     * The favourites presenter counts and selects a row as invalid only when this is exactly 1.
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public int getCid() {
        return cid;
    }

    public int getInvalid() {
        return invalid;
    }

}
