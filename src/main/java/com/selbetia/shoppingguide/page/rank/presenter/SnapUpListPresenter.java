package com.selbetia.shoppingguide.page.rank.presenter;

import com.selbetia.shoppingguide.page.rank.SnapUpListView;

public class SnapUpListPresenter implements SnapUpListContract {

    private final SnapUpListView view;

    public SnapUpListPresenter(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void load(int code) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
