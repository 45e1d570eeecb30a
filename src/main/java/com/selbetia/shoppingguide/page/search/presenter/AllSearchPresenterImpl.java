package com.selbetia.shoppingguide.page.search.presenter;

import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.search.AllSearchView;

public class AllSearchPresenterImpl implements SearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
    }

    @Override
    public void onClipboardKeywordConfirmed(Goods_Search_Hot_New hotSearch) {
    }
}
