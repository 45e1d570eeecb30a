package com.selbetia.shoppingguide.page.rank.presenter;


/**
 * The ranking screen: title, category tabs and pages.
 */
public interface SnapUpActivityContract {

    void init();
}
