package com.selbetia.shoppingguide.page.index.nine.presenter;

import com.selbetia.shoppingguide.page.index.nine.IndexNineView;

public class NineNewPresenter implements IndexNinePresenter {

    private final IndexNineView view;

    public NineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int code) {
    }

    @Override
    public void refresh() {
    }
}
