/*
 * Getters for a goods-list screen: its activity, recycler list with grid layout manager, swipe
 * refresh layout, header, footer, tab, sort and range areas, title texts, order-by control, retry
 * button, divider view, and a keyword string. It declares no state, so each implementer returns
 * its own views and keyword.
 */
package com.selbetia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selbetia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.selbetia.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListViews {

    Activity getActivity();//获取Activity执行上下文

    BetterRecyclerView getListView();//获取商品列表(recycler)

    String getKeyword();

    SwipeToLoadLayout getRefreshLayout();//获取下拉刷新上拉加载控件

    GridLayoutManager getLayoutManager();//获取布局管理器

    RelativeLayout getRangeLayout();

    LinearLayout getHeaderLayout();//获取表头控件

    TextView getTitleLeftView();//获取标题

    TextView getTitleRightView();//获取标题右侧

    LinearLayout getFootLayout();//获取表尾功能区

    LinearLayout getTabLayoutView();//获取标签区域

    LinearLayout getSortLayout();//获取排序区域

    GoodsListOrderByView getOrderByView();//获取商品排序控制按钮集合

    Button getRetryButton();//获取重新加载按钮

    View getCutLine();//获取分割线
}
