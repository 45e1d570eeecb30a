/*
 * Extends AllSearchView, so DtkSearchPresenterImpl can pass the same object to its
 * AllSearchPresenterImpl; the repeated getters are the parent's. The rest are the hot, category
 * and history tag sections, the clear-history control and the suggestion list.
 */
package com.selbetia.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.selbetia.shoppingguide.ui.widget.CleanableEditText;

/**
 * What DtkSearchPresenterImpl drives: DtkSearchFragment hands over its views.
 */
public interface DtkSearchView extends AllSearchView {

    Activity getHostActivity();

    Intent getLaunchIntent();

    CleanableEditText getKeywordInput();

    TextView getKeywordLabel();

    LinearLayout getBackContainer();

    LinearLayout getRightIconContainer();

    LinearLayout getHotListContainer();

    LinearLayout getCategoryListContainer();

    LinearLayout getHistoryListContainer();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getCategoryTagLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getClearHistoryContainer();

    /**
     * Hidden by DtkSearchPresenterImpl whenever the text is empty or no suggestion comes back.
     */
    RelativeLayout getRelativeWordContainer();

    ListView getRelativeWordList();
}
