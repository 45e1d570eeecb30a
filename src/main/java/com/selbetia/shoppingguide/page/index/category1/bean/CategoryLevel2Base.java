/*
 * Serializable holder for one category page: its id, its name and its ordered list of
 * CategoryLevel2 items.
 */
package com.selbetia.shoppingguide.page.index.category1.bean;

import com.selbetia.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * One category page: its items in order.
 */
public class CategoryLevel2Base implements Serializable {

    private String c_id;
    private String c_name;
    /**
     * The setter keeps the caller's list itself, not a copy, and the getter returns that same
     * list, so a change made through either is seen by both; it is null until set.
     */
    private List<CategoryLevel2> categoryLevel2;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
