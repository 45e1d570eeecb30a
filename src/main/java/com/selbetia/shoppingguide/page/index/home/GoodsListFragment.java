/*
 * A reusable goods page that hands its list, refresh layout and grid manager to a
 * GoodsListPresenter, and lends it the float counter views of whichever tab owns the page.
 * newInstance packs the route, a copy of the filters and the owner code into the arguments.
 * inflateLayout reads them back and builds the presenter, initViews wires refresh and marks the
 * page prepared, and lazyLoad asks for page 1 once. The owner code picks which host's static views
 * the getters return.
 */
package com.selbetia.shoppingguide.page.index.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selbetia.shoppingguide.page.index.home.presenter.GoodsListPresenter;
import com.selbetia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.selbetia.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of goods, the same class under the home, ddq and 9.9 pagers and in the search results.
 * Its route and filters come in the arguments; its float counter is the owning tab's (none for
 * OWNER_NONE). It loads once it is both shown and prepared.
 */
public class GoodsListFragment extends BaseFragment implements IndexHomeRecyclerViews, OnRefreshListener {

    /**
     * Owner codes stored in the arguments. For OWNER_NONE getTitleLayout is null;
     * GoodsListPresenter checks that first and then touches no other counter view.
     */
    public static final int OWNER_HOME = 0, OWNER_DDQ = 1, OWNER_NINE = 2, OWNER_NONE = 3;

    private GoodsListPresenter presenter;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout refreshLayout;
    private GridLayoutManager layoutManager;
    private int owner;

    /**
     * filters: parameter name to value, e.g. "cid" to "2".
     */
    public static GoodsListFragment newInstance(String route, Map<String, String> filters, int owner) {
        Bundle args = new Bundle();
        args.putString("route", route);
        // Copied into a HashMap, which is Serializable, so any Map can be stored; later changes to
        // the caller's map do not reach the page.
        args.putSerializable("filters", new HashMap<>(filters));
        args.putInt("owner", owner);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.goods_page, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vh);
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.ve);
        // A one-column grid, so goods read as single rows; the presenter reaches this same manager
        // through getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        owner = getArguments().getInt("owner");
        // initViews and lazyLoad both use the presenter built here; lazyLoad cannot reach it
        // before isPrepared is set at the end of initViews.
        presenter = new GoodsListPresenter(this, rootView, getArguments().getString("route"),
                (Map<String, String>) getArguments().getSerializable("filters"));
    }

    @Override
    protected void initViews() {
        presenter.init();
        refreshLayout.setOnRefreshListener(this);
        // Home and none pages keep pull-to-refresh as it is; a ddq page whose host has no app bar
        // gets no offset listener.
        if (owner == OWNER_NINE) {
            // the 9.9 tab refreshes itself as a whole
            refreshLayout.setRefreshEnabled(false);
        } else if (owner == OWNER_DDQ && IndexDdqNewFragment.getAppBarLayout() != null) {
            // pull-to-refresh only while the ddq app bar is fully open
            IndexDdqNewFragment.getAppBarLayout().addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // AppBarLayout reports 0 when fully open and negative offsets as it collapses,
                    // so refresh is enabled only at 0.
                    refreshLayout.setRefreshEnabled(verticalOffset >= 0);
                }
            });
        }
        // The page is marked prepared only after its views and presenter are wired, and lazyLoad
        // runs at once in case it is already visible; if it is not, nothing loads here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // All three must hold. mHasLoadedOnce is set before the load, so later lazyLoad calls
        // never fetch page 1 again; a user refresh goes through onRefresh instead.
        if (isVisibleToUser && isPrepared && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            presenter.load(1);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getTitleLayout() {
        // The back-to-top and counter panel belongs to the owning tab's host.
        switch (owner) {
            case OWNER_HOME:
                return IndexHomeFragment.getCategoryPanel();
            case OWNER_DDQ:
                return IndexDdqNewFragment.getTabBarLayout();
            case OWNER_NINE:
                return IndexNineNewFragment.getRelativeLayout();
            default:
                // OWNER_NONE has no counter, so the presenter skips both counter updates and the
                // back-to-top click.
                return null;
        }
    }

    @Override
    public LinearLayout getHeaderLayout() {
        switch (owner) {
            case OWNER_HOME:
                return IndexHomeFragment.getTabBar();
            case OWNER_DDQ:
                return IndexDdqNewFragment.getTopLinearLayout();
            default:
                // OWNER_NINE and OWNER_NONE both land here; for OWNER_NONE it is never asked,
                // because its title layout is null.
                return IndexNineNewFragment.getLeftLinearLayout();
        }
    }

    @Override
    public LinearLayout getFootLayout() {
        switch (owner) {
            case OWNER_HOME:
                return IndexHomeFragment.getTodayPanel();
            case OWNER_DDQ:
                return IndexDdqNewFragment.getSideLinearLayout();
            default:
                return IndexNineNewFragment.getRightLinearLayout();
        }
    }

    @Override
    public TextView getTitleLeftView() {
        // The home host exposes its two counter numbers directly; other owners have them looked up
        // by id inside their title layout.
        return owner == OWNER_HOME ? IndexHomeFragment.getTitleLeft() : (TextView) getTitleLayout().findViewById(R.id.xj);
    }

    @Override
    public TextView getTitleRightView() {
        return owner == OWNER_HOME ? IndexHomeFragment.getTitleRight() : (TextView) getTitleLayout().findViewById(R.id.xk);
    }

    @Override
    public View getCutLine() {
        // No owner gets a cut line.
        return null;
    }
}
