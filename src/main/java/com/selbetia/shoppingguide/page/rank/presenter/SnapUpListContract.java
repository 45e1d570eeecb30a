package com.selbetia.shoppingguide.page.rank.presenter;


/**
 * One ranking page: its ranked goods and the float counter.
 */
public interface SnapUpListContract {

    void init();

    void load(int code);

    void updatePosition(int position);
}
