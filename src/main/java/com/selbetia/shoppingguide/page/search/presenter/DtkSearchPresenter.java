package com.selbetia.shoppingguide.page.search.presenter;

import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * DtkSearchFragment's search: hot words, categories, history and suggestions.
 */
public interface DtkSearchPresenter {

    void loadData();

    void initEvents();

    void refresh();

    void search(Goods_Search_Hot_New hotSearch);
}
