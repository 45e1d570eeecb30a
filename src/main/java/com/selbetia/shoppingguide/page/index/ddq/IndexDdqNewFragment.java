/*
 * Shows a page whose views are wired up here and whose data loading is left to a presenter that
 * receives this fragment as its view. inflateLayout inflates the layout and keeps several views in
 * static fields. initViews tracks the app bar's scroll offset and starts the first load. lazyLoad
 * asks the presenter for data only when the page is both prepared and visible. Visibility changes
 * report page start and end to statistics agents.
 */
package com.selbetia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.selbetia.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.selbetia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.selbetia.shoppingguide.util.common.LogUtil;
import com.selbetia.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 咚咚抢 页面
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    /**
     * Created by initPresenter and used by lazyLoad to fetch the page data.
     */
    private IndexDdqPresenter presenter;

    @Bind(R.id.tp)
    RelativeLayout relativeTabBac;//自定义选项卡背景色父
    @Bind(R.id.su)
    RecyclerIndicatorView recIndicator;//滑动标尺
    @Bind(R.id.a3x)
    HackyViewPager viewpager;//横向滑动容器
    /**
     * Written by the app bar listener from initViews. It is 0 when the bar is fully expanded and
     * negative as the bar collapses, e.g. -120 after it scrolls up 120 pixels.
     */
    public static int verticalOffset = 0; //标题栏 上下滑动
    @Bind(R.id.nv)
    LinearLayout linearLoading;//加载中...
    //错误提示
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;

    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Set by inflateLayout, several exposed through static getters so other code reaches the
     * latest instance's views without the fragment; null before the first inflate and after
     * onDestroyView clears them.
     */
    private static TextView titleTextView;//大标题
    private static TextView subtitleTextView;//小标题
    private static LinearLayout sideLinearLayout;
    private static LinearLayout topLinearLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout tabBarLayout;


    public IndexDdqNewFragment() {
    }


    public static RelativeLayout getTabBarLayout() {
        return tabBarLayout;
    }

    public static LinearLayout getSideLinearLayout() {
        return sideLinearLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getTopLinearLayout() {
        return topLinearLayout;
    }

    /**
     * 处理返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only the key code decides and the event is not read: false for the back key, true for
        // every other key.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Return a new instance of this fragment with the given tag.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle under the key "tag" rather than into a field, so
        // it is restored with the fragment when the system recreates it.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. initViews sets isPrepared once the views exist, so a page that
        // becomes visible before then loads from initViews instead.
        if (isVisibleToUser && isPrepared) {
            try {
                // A pager that already has an adapter counts as loaded, so showing the page again
                // does not reload; any exception from the load is only logged.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override //页面开启
    protected void onVisible() {
        super.onVisible();
        // The same page-name string goes to all three statistics agents so their records match.
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        StatAgent.onPageStart(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
        PageStatUtil.onPageStart(getContext(), "\u549a\u549a\u62a2");
    }

    @Override //页面结束
    protected void onInvisible() {
        super.onInvisible();
        // Page end goes to two of the agents, and only while isPageStarted is set.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            StatAgent.onPageEnd();
        }
    }

    //创建
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //初始化、实例化、初始值、监听器、初始界面
    @Override
    protected void initViews() {
        // Relies on inflateLayout having set the static appBarLayout first; the listener updates
        // verticalOffset for as long as this bar lives.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetLocal) {
                verticalOffset = verticalOffsetLocal;
            }
        });
        // Must be set before lazyLoad, whose check would otherwise skip the load.
        isPrepared = true;
       lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bf, container, false);
        // Views found here are kept in statics, not bound fields; onDestroyView clears them.
        tabBarLayout = (RelativeLayout) rootView.findViewById(R.id.t3);
        topLinearLayout = (LinearLayout) rootView.findViewById(R.id.m2);
        sideLinearLayout = (LinearLayout) rootView.findViewById(R.id.m3);
        titleTextView = (TextView) rootView.findViewById(R.id.xj);
        subtitleTextView = (TextView) rootView.findViewById(R.id.xk);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.x);
    }

    //解除视图绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so their getters return null afterwards. The statics
        // are cleared too while they still hold this view's, so the old view tree can go.
        ButterKnife.unbind(this);
        // Compares by identity with this fragment's own bar. If another instance inflated later
        // and replaced the statics, its views stay: A inflates, then B, then A is destroyed, and
        // B's views remain.
        if (appBarLayout == rootView.findViewById(R.id.x)) {
            titleTextView = subtitleTextView = null;
            sideLinearLayout = topLinearLayout = null;
            coordinatorLayout = null;
            appBarLayout = null;
            tabBarLayout = null;
        }
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
