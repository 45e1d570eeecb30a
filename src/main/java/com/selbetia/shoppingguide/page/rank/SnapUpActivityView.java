/*
 * Lets a presenter reach the host activity, its view pager and its tab layout, and ask the
 * activity to show its title.
 */
package com.selbetia.shoppingguide.page.rank;

import com.selbetia.shoppingguide.ui.activity.base.BaseActivity;
import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    //标题栏显示intent_title
    void showTitle();
}
