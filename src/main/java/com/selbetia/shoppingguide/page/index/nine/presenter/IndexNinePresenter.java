package com.selbetia.shoppingguide.page.index.nine.presenter;


/**
 * The 9.9 tab: navigation row, category tabs and goods pages.
 */
public interface IndexNinePresenter {

    void loadData(int code);

    void refresh();
}
