package com.selbetia.shoppingguide.page.index.ddq.presenter;


/**
 * The ddq tab: sessions, their indicator and their goods pages.
 */
public interface IndexDdqPresenter {

    void loadData();
}
