/*
 * The search bar's views and its one action: AllSearchPresenterImpl reads the launch intent
 * through the host activity and sends every typed word to searchKeyword.
 */
package com.selbetia.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbetia.shoppingguide.ui.widget.CleanableEditText;

/**
 * What AllSearchPresenterImpl drives: AllSearchFragment hands over its views.
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getKeywordInput();

    TextView getKeywordLabel();

    LinearLayout getBackContainer();

    LinearLayout getRightIconContainer();

    void searchKeyword(String keyword);
}
