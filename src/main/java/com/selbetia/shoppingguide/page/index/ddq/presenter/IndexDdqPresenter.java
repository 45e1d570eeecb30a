package com.selbetia.shoppingguide.page.index.ddq.presenter;


/**
 * The ddq job: sessions, their indicator and their goods pages.
 */
public interface IndexDdqPresenter {

    void loadData();
}
