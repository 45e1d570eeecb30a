package com.selbetia.shoppingguide.page.rank.presenter;

import com.selbetia.shoppingguide.page.rank.SnapUpActivityView;

public class SnapUpActivityPresenter implements SnapUpActivityContract {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenter(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
