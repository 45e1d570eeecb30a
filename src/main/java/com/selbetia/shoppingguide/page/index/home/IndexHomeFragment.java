/*
 * Runs the home tab: it inflates a pager layout, keeps most of its views in static fields, passes
 * itself to a HotSearchCache presenter whose init and load methods it calls, and then wires the
 * click and page listeners. A deploy button opens and closes a drop-down category overlay through
 * toggleDeploy, with deployState recording which was done last; a grid pick, the pick tab, a push
 * target, search and footprint all close the overlay before acting. Static entry points reload tab
 * data, move the pager to a pushed category and take the back key while the overlay is open.
 * onDestroyView unbinds the fields and resets push state, and it clears the static views only when
 * they belong to its own layout.
 */
package com.selbetia.shoppingguide.page.index.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.cache.store.CategoryStore;
import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.selbetia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selbetia.shoppingguide.ui.widget.DragFloatView;
import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.MyGridView;
import com.selbetia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selbetia.shoppingguide.util.PageStatUtil;
import com.selbetia.shoppingguide.util.common.DensityUtil;
import com.selbetia.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * Home tab fragment with a category pager, a tab strip and a drop-down category overlay. Most
 * views live in static fields, so the static helpers act on whichever instance inflated its layout
 * last, until that view is destroyed.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeHostViews {

    /**
     * These instance fields are set when onCreateView calls ButterKnife.bind and nulled by
     * ButterKnife.unbind in onDestroyView; each id must exist in the inflated view, or bind
     * throws.
     */
    @Bind(R.id.ql)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1n)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qi)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qu)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.vi)
    FrameLayout tab;
    @Bind(R.id.qd)
    LinearLayout linearTab;
    @Bind(R.id.qe)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a28)
    TextView tv_tab_pick;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.c9)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    @Bind(R.id.a3h)
    View viewCutLineIndicator;

    /**
     * Gets true from onVisible and false from onInvisible; both calls are skipped while it is
     * null.
     */
    private VisibilityListener visibilityListener;

    /**
     * Static, so each initPresenter call replaces it and the static reloadData reaches the newest
     * instance.
     */
    private static HotSearchCache presenter;

    /**
     * onDestroyView compares this with its own root's pager to decide whether the static views
     * belong to that instance.
     */
    public static HackyViewPager viewPager;
    private static View viewMask, viewIndicator;
    private static LinearLayout linearTabBar, linearTodayPanel, linearHeaderSlot;
    private static TextView textTitleLeft, textTitleRight, textDeployHint;
    private static RelativeLayout relativeCategoryPanel;
    private CustomTabLayout tabLayout;
    private static Animation animArrow, animGrid, animOut;
    private static ImageView imageArrow;
    private static MyGridView gridCategories;
    private static LinearLayout linearOverlay;
    /**
     * 0 after a close and 1 after toggleDeploy(true); the deploy click reads it to choose opening
     * or closing.
     */
    private static int deployState;
    /**
     * Set from IndexActivity.fromPush by handlePushNavigation and reset to false in onDestroyView.
     */
    public static boolean pushPending = false;


    /**
     * These static getters return null before the first inflate as well as after onDestroyView
     * clears the fields.
     */
    public static View getViewIndicator() {
        return viewIndicator;
    }

    public static RelativeLayout getCategoryPanel() {
        return relativeCategoryPanel;
    }

    public static LinearLayout getTabBar() {
        return linearTabBar;
    }

    public static TextView getTitleLeft() {
        return textTitleLeft;
    }

    public static TextView getTitleRight() {
        return textTitleRight;
    }

    public static LinearLayout getTodayPanel() {
        return linearTodayPanel;
    }

    /**
     * Needs initPresenter to have run first, or presenter is null.
     */
    public static void reloadData() {
        presenter.loadTabData();
    }

    /**
     * 处理推送跳转
     * <p>
     * 切换到推送分类对应的页
     */
    public static void handlePushNavigation() {
        // Acts only when a layout exists (linearOverlay is set) and IndexActivity.fromPush is on.
        pushPending = linearOverlay != null &&
                IndexActivity.fromPush;
        if (pushPending) {

            toggleDeploy(false);

            // Defaults to page 0 when the list is empty or no cid matches. Each cid is compared as
            // a string with the stored push cid, and the loop never breaks, so the last match
            // wins: cids 3, 7, 9 with push cid "7" give page 1.
            int currentPage = 0;
            List<Today_Classify> todayClassifyList = HotSearchCache.classifyList;

            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());

            if (null != todayClassifyList && 0 < todayClassifyList.size()) {

                String todayCid = CategoryStore.getPushCid();

                for (int di = 0; di < todayClassifyList.size(); di++) {
                    if (("" + todayClassifyList.get(di).getCid()).equals(todayCid)) {
                        currentPage = di;
                    }
                }
            }

            LogUtil.log("push-currentPage-->" + currentPage);

            // Cleared before the page switch, so a later call does nothing until IndexActivity
            // sets the flag again.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Here item is a grid position, or 0 for the pick tab; the overlay is closed first if it is
     * shown.
     */
    private void selectPage(int item) {
        toggleDeploy(false);
        viewPager.setCurrentItem(item, true);
    }

    /**
     * Returns false only for a back key while the overlay is hidden, leaving back to the caller; a
     * back key with the overlay open starts closing it and returns true, and any other key code
     * also returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearOverlay.isShown()) {
                toggleDeploy(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Rebuilt through the presenter each time the overlay opens; a tapped cell's position is used
     * directly as the pager page.
     */
    private void setupCategoryGrid() {
        presenter.initClassifyGrid();
        gridCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeCategoryPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both title actions log a StatAgent event and close the overlay before they leave the tab.
     */
    private void openSearch() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeploy(false);
        presenter.toSearch();
    }

    private void openFootprint() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleDeploy(false);
        Intent intentFoot = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intentFoot);
    }

    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With show true, it plays arrow animation a4 and grid animation a1, shows the overlay and
     * hint, sets deployState to 1 and hides the category panel. With show false, it acts only
     * while the overlay is shown and sets deployState to 0 at once. animArrow must already be set:
     * the deploy click assigns it before the one show call.
     */
    private static void toggleDeploy(boolean show) {
        if (show) {
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animArrow);
            linearOverlay.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridCategories.startAnimation(animGrid);
            textDeployHint.setVisibility(View.VISIBLE);
            deployState = 1;
            relativeCategoryPanel.setVisibility(View.GONE);
        } else if (linearOverlay.isShown()) {
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageArrow.startAnimation(animArrow);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
            gridCategories.startAnimation(animGrid);
            animOut = AnimationUtils.loadAnimation(activity, R.anim.y);
            // The overlay is hidden only when the grid animation ends, so the exit animation plays
            // over a visible overlay and isShown() stays true until then.
            animGrid.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    textDeployHint.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewMask.setClickable(true);
                    linearOverlay.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            deployState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new HotSearchCache(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_首页");

        //统计导购首页
        PageStatUtil.onPageStart(this.getContext(), "首页");

        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {

        super.onInvisible();
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);


        // Page end is reported only once the base class has set isPrepared.
        if (isPrepared) {
            StatAgent.onPageEnd();

            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridCategories;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view that super.onCreateView returns, so the bound fields stay null
        // until it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");

        return view;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initViews() {

        // Needs the bound fields, the static views from inflateLayout and the presenter from
        // initPresenter, because it uses all three.
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.go, tab,false));

        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bs);
        tabLayout.setTextSizes(14.0F, 14.0F);
        int offset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(offset);

        // These presenter calls all run before any listener below is attached.
        presenter.initSearchTitle();
        presenter.loadTabData();
        presenter.initFloatView();
        presenter.initTabIndicator();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // deployState is static and may still be 1 from an earlier instance.
        deployState = 0;
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeploy(false);
            }
        });
        linearOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeploy(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //给动画变量赋值  加载动画资源
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animArrow);
                // A fresh animArrow is assigned before toggleDeploy resets it. State 0 rebuilds
                // the grid, then opens the overlay; state 1 closes it and makes the pager
                // non-focusable.
                if (deployState == 0) {
                    setupCategoryGrid();
                    toggleDeploy(true);
                } else if (deployState == 1) {
                    toggleDeploy(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pick tab's text gets color bd on page 0 and color ab on every other page.
                if (position == 0){
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bd));
                }else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.ab));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then shows page 0.
                tabLayout.scrollTo(0,0);
                selectPage(0);
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each inflate overwrites the static view fields, so the static accessors and helpers
        // point at the most recently inflated layout, until onDestroyView clears them.
        rootView = inflater.inflate(R.layout.bi, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3x);
        linearOverlay = (LinearLayout) rootView.findViewById(R.id.kx);
        imageArrow = (ImageView) rootView.findViewById(R.id.gf);
        gridCategories = (MyGridView) rootView.findViewById(R.id.dy);
        textDeployHint = (TextView) rootView.findViewById(R.id.a2e);
        viewMask = rootView.findViewById(R.id.a3p);
        textTitleLeft = (TextView) rootView.findViewById(R.id.xj);
        textTitleRight = (TextView) rootView.findViewById(R.id.xk);
        linearTabBar = (LinearLayout) rootView.findViewById(R.id.m2);
        linearTodayPanel = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeCategoryPanel = (RelativeLayout) rootView.findViewById(R.id.t3);
        linearHeaderSlot = (LinearLayout) rootView.findViewById(R.id.qm);
        viewIndicator = rootView.findViewById(R.id.a3g);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // The push cid and pushPending are reset on every destroy, even when the static views are
        // kept.
        CategoryStore.setPushCid("-1");

        pushPending = false;
        // Cleared only if viewPager is still this root's pager. If A inflates, then B inflates,
        // and A is destroyed, nothing is cleared, because the fields hold B's views. presenter,
        // the animations and deployState are never cleared here.
        if (viewPager == rootView.findViewById(R.id.a3x)) {
            viewPager = null;
            viewMask = viewIndicator = null;
            linearTabBar = linearTodayPanel = linearHeaderSlot = null;
            textTitleLeft = textTitleRight = textDeployHint = null;
            relativeCategoryPanel = null;
            imageArrow = null;
            gridCategories = null;
            linearOverlay = null;
        }

        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public void onClick(View v) {
        // Only the search bar (ql) and footprint (qi) clicks registered in initViews are handled;
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.ql:
                openSearch();
                break;
            case R.id.qi:
                openFootprint();
                break;
        }
    }
}
