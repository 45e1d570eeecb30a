/*
 * Getters NineNewPresenter calls each time it touches the screen: the host activity and child
 * fragment manager for requests and pages, the navigation list, tabs, pager, pull-down layout, and
 * the loading and error panels.
 */
package com.selbetia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selbetia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the 9.9 presenter drives: IndexNineNewFragment hands over its views.
 */
public interface IndexNineView {

    Activity getHostActivity();

    /**
     * Passed to PagesAdapter each time the category pages are rebuilt.
     */
    FragmentManager getChildManager();

    RecyclerView getRecyclerNavigation();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
