/*
 * Lists what the list presenter may pull from its page: the list widget with its layout manager
 * and refresh layout, and the loading, error and empty-state layouts. It also gives the category
 * id, the host activity, and the header, footer and title widgets that SnapUpListFragment fetches
 * from SnapUpNewActivity.
 */
package com.selbetia.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selbetia.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 抢购列表View
 */
public interface  SnapUpListView {


    LinearLayoutManager getLayoutManager();

    RelativeLayout getSnapUpLayout();

    TextView getTitleTextView();

    TextView getSecondTextView();



    //获取列表上下文
    Activity getHostActivity();

    //获取列表控件
    BetterRecyclerView getRecyclerView();

    //获取当前列表类型
    int getCid();

    //获取刷新组件
    SwipeToLoadLayout getSwipeLayout();

    //获取分类内无商品时的显示
    RelativeLayout getEmptyBaseLayout();

    //获取列表头部容器布局
    LinearLayout getTopContainer();

    //获取列表底部容器布局
    LinearLayout getBottomContainer();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
