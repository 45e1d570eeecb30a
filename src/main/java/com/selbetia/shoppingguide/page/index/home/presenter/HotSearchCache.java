package com.selbetia.shoppingguide.page.index.home.presenter;

import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.page.index.home.IndexHomeHostViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's presenter. It also keeps the hot search words and the home classify tabs it
 * loaded, which the category tab and the push jump read.
 */
public class HotSearchCache {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    public static List<Today_Classify> classifyList = new ArrayList<>();

    private final IndexHomeHostViews view;

    public HotSearchCache(IndexHomeHostViews view) {
        this.view = view;
    }

    public void initSearchTitle() {
    }

    public void loadTabData() {
    }

    public void initFloatView() {
    }

    public void initTabIndicator() {
    }

    public void initClassifyGrid() {
    }

    public void toSearch() {
    }
}
