/*
 * Views and objects IndexHomeFragment exposes through this type, which it implements and passes to
 * the HotSearchCache constructor: the hosting activity and fragment, pager, tab strip, category
 * grid, error-reload and floating views, search description text and divider.
 */
package com.selbetia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbetia.shoppingguide.ui.widget.DragFloatView;
import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.MyGridView;
import com.selbetia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeHostViews {
    Activity getActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();// 错误加载Layout

    LinearLayout getFloatCloseLayout();// 悬浮关闭Layout

    ImageView getFloatImage();// 悬浮图片

    DragFloatView getDragFloatView();// 悬浮View

    TextView getTitleSearchDesc();// 搜索描述

    MyGridView getGridView();// 分类grid

    View getCutLineIndicator();// 分割线


}
