/*
 * Shows a page made of a navigation RecyclerView, a tab strip, a ViewPager, and loading and error
 * views. It creates a NineNewPresenter with itself as the IndexNineView and exposes the views
 * through that interface's getters. inflateLayout inflates the root and sets the static swipe,
 * coordinator and app-bar fields. initViews then adds the tab strip, ties pull-to-refresh to the
 * app bar's offset and calls lazyLoad, which asks for a first load only while visible, prepared
 * and with no pager adapter. onDestroyView releases the bound fields and the statics this instance
 * owns.
 */
package com.selbetia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.selbetia.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.selbetia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selbetia.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    IndexNinePresenter presenter;
    private CustomTabLayout tabLayout;
    /**
     * These static fields hold views from whichever instance last ran inflateLayout or initViews.
     * With more than one instance alive, the static getters return that latest instance's views.
     * That instance's onDestroyView clears them.
     */
    public static SwipeToLoadLayout swipeLayout;
    private static RelativeLayout relativeLayout;
    private static LinearLayout leftLinearLayout, rightLinearLayout;
    private static TextView firstTextView, secondTextView;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last offset from the app bar listener: 0 when fully expanded, negative as the bar
     * collapses. It is static, so every instance reads the same value.
     */
    public static int appBarOffset = 0;

    public static LinearLayout getLeftLinearLayout() {
        return leftLinearLayout;
    }

    public static RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public static LinearLayout getRightLinearLayout() {
        return rightLinearLayout;
    }

    /**
     * Decides from keyCode alone: KEYCODE_BACK gives false, and any other code, such as
     * KEYCODE_MENU, gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 创建实例
     *
     * @param title 存入参数 "tag" 的值
     */
    public static IndexNineNewFragment newInstance(String title) {
        // The title goes into the arguments Bundle under "tag" rather than a field, so it survives
        // the platform recreating the fragment from its arguments.
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These ids must match the layout inflated in inflateLayout and the ids in
     * IndexNineNewFragment$$ViewBinder, which fills these fields.
     */
    @Bind(R.id.sx)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.vi)
    FrameLayout indicatorBase;

    @Bind(R.id.a3x)
    HackyViewPager viewpager;

    @Bind(R.id.nv)
    LinearLayout linearLoading;

    @Bind(R.id.eh)
    ImageView imageErrorReminder;

    @Bind(R.id.xc)
    TextView tvErrorReminder;

    @Bind(R.id.ag)
    Button btnErrorReload;

    @Bind(R.id.ly)
    LinearLayout linearErrorReload;


    @Override
    public void initPresenter() {
        // The presenter has to exist before lazyLoad or onRefresh runs, because both call
        // it without a null check.
        presenter = new NineNewPresenter(this);
    }

    @Override

    protected void lazyLoad() {
        // 可见且视图初始化完成后才加载
        if (!isVisibleToUser)
            return;
        // initViews sets isPrepared and then calls lazyLoad itself. A call that arrives before the
        // views exist returns here, and the load runs once they are ready.
        if (!isPrepared)
            return;
        try {
            // While the pager has no adapter, each visible, prepared call asks for a FIRST_LOAD;
            // once an adapter is set, later calls load nothing.
            if (viewpager.getAdapter() == null) {
                this.presenter.loadData(NineNewPresenter.FIRST_LOAD);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Two trackers get a page start: StatAgent with the class name joined to a suffix, and
        // PageStatUtil with the context and a label.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatUtil.onPageStart(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted)
            StatAgent.onPageEnd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initViews() {
        // This relies on inflateLayout having run first, since swipeLayout and appBarLayout are
        // assigned there. It also needs indicatorBase to be bound already.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gr, indicatorBase, false));
        // Looked up inside the view just added, so id bs must exist in layout gr; otherwise
        // tabLayout is null and the calls below throw.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bs);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // Refresh starts off and is turned on only by the offset listener below, so a pull does
        // nothing until the app bar reports an offset.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);

        // Unlike the @Bind fields, findViewById returns null for an absent id without error, and
        // each result replaces the shared static.
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.t3);
        leftLinearLayout = (LinearLayout) rootView.findViewById(R.id.m2);
        rightLinearLayout = (LinearLayout) rootView.findViewById(R.id.m3);
        firstTextView = (TextView) rootView.findViewById(R.id.xj);
        secondTextView = (TextView) rootView.findViewById(R.id.xk);

        // 仅当 AppBarLayout 完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Worked case: offset 0 with the bar fully open enables refresh, and -48 after a
                // partial collapse disables it, so pull-to-refresh cannot start mid-scroll.
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // Set just before lazyLoad so that its isPrepared check passes on this call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and rootView is not
        // added to it here.
        rootView = inflater.inflate(R.layout.bj, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.ve);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.x);
    }

    @Override
    public FragmentManager getChildManager() {
        // Uses the child manager, so fragments it hosts follow this fragment's lifecycle rather
        // than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbind every @Bind field is null, so getViewPager, getIndicatorBase and the other
        // view getters return null. The static view fields are cleared too while they still hold
        // this view's, so the old view tree and its activity can go.
        ButterKnife.unbind(this);
        // Checks identity against this view's own swipe layout. If a later instance has run
        // inflateLayout, the statics hold its views and are left as they are.
        if (swipeLayout == rootView.findViewById(R.id.ve)) {
            swipeLayout = null;
            relativeLayout = null;
            leftLinearLayout = rightLinearLayout = null;
            firstTextView = secondTextView = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on a pull, which can only start while the offset listener
        // has refresh enabled.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Reads the static field, not an instance field.
        return swipeLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
