/*
 * The search page's presenter contract: load its data, search a chosen word, and handle a
 * clipboard keyword the user confirmed.
 */
package com.selbetia.shoppingguide.page.search.presenter;

import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * AllSearchFragment's search.
 */
public interface SearchPresenter {

    void loadData();

    void search(Goods_Search_Hot_New hotSearch);

    void onClipboardKeywordConfirmed(Goods_Search_Hot_New hotSearch);
}
