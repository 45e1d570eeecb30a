package com.selbetia.shoppingguide.page.favorite.presenter;


/**
 * The favourites job: manage, select, delete and the list.
 */
public interface CollectPresenter {

    void init();

    void requestData(int code);
}
