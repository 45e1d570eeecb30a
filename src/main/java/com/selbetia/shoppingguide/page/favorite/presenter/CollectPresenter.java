package com.selbetia.shoppingguide.page.favorite.presenter;


/**
 * The favourites tab: manage, select, delete and the list.
 */
public interface CollectPresenter {

    void init();

    void requestData(int code);
}
