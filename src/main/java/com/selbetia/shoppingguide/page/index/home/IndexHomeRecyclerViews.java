/*
 * Getters for a recycler screen: its activity, RecyclerView with grid layout manager, swipe
 * refresh layout, title, header and footer layouts, left and right title texts, and divider view.
 */
package com.selbetia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexHomeRecyclerViews {

    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getTitleLayout();

    LinearLayout getHeaderLayout();

    TextView getTitleLeftView();

    TextView getTitleRightView();

    LinearLayout getFootLayout();

    View getCutLine();

    GridLayoutManager getLayoutManager();

}
