/*
 * Contract through which the ddq presenter reaches its host: the Activity and FragmentManager, the
 * indicator and pager it fills, and the loading, error and tab-bar views it shows and hides.
 */
package com.selbetia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * What the ddq presenter drives: IndexDdqNewFragment hands over its views.
 */
public interface IndexDdqView {

    Activity getHostActivity();

    FragmentManager getHostFragmentManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
