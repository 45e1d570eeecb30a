/*
 * Shows one category of the snap-up list, identified by the id passed to newInstance, and hands
 * loading and rendering to a presenter created in initPresenter. Views are bound in onCreateView.
 * initViews then sets up the recycler, marks the view as created and tries the first load through
 * lazyLoad, which also waits until the page is visible. The presenter reaches the fragment's own
 * widgets, and some owned by SnapUpNewActivity, through the SnapUpListView getters. Visibility
 * changes update the shared pageVisible flag, and each show records a page start.
 */
package com.selbetia.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.rank.presenter.SnapUpListContract;
import com.selbetia.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.selbetia.shoppingguide.ui.fragment.base.BaseFragment;
import com.selbetia.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selbetia.shoppingguide.util.PageStatUtil;
import com.selbetia.shoppingguide.util.common.LogUtil;
import com.selbetia.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 抢购列表fragment
 */
public class SnapUpListFragment extends BaseFragment implements SnapUpListView, OnRefreshListener, OnItemClickListener {

    /**
     * Static, so one value is shared by every instance: resetVisibility sets it to 0 and onInvisible
     * sets it to 1.
     */
    public static int pageVisible = 0;
    @Bind(R.id.vh)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.t2)
    RelativeLayout relativeEmptyBase;
    private SnapUpListContract listPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until inflateLayout replaces it with the "cid" argument, which getCid then exposes.
     */
    private int categoryId = -1;

    /**
     * 错误重试次数
     */
    private int retryCount = 0;


    /**
     * The id is stored boxed under "cid"; inflateLayout reads it back with getInt, which yields 0 if
     * the key is absent.
     */
    public static SnapUpListFragment newInstance(int cid) {

        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetVisibility() {
        super.resetVisibility();
        pageVisible = 0;
    }



    @Override
    protected void onPreLoad() {
        super.onPreLoad();
        if (isPageStarted) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Called from initViews and on visibility changes; it only proceeds once the
        // fragment is both visible and has its view built.
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        if (!isVisibleToUser || !isViewCreated) {
            return;
        } else {
            // Position 1 is set before either branch. When the adapter already exists, it is at
            // once replaced by the first visible row, so only the first-load path keeps it.
            listPresenter.updatePosition(1);
            // A missing adapter means the list has never been filled, so this is the first load:
            // the presenter is initialised and asked to load with code 70004. Once an adapter
            // exists, becoming visible again only updates the position and does not reload.
            if (recyclerGoodsList.getAdapter() == null) {
                // If activity is null the first load is skipped, and the next call tries again
                // because the adapter is still missing.
                if (activity != null) {
                    listPresenter.init();
                    listPresenter.load(70004);
                }
            } else {
                listPresenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager
                (activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //添加Decoration
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration
                (getActivity().getApplicationContext(), 10014, 5));

        // The flag must be set before lazyLoad, whose guard returns early while it is false. A
        // fragment that is already visible at this point therefore starts loading here instead of
        // waiting for a visibility change.
        isViewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh is turned off right after the listener is attached, so onRefresh only
        // runs if the layout is re-enabled through getSwipeLayout.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        listPresenter = new SnapUpListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns. initViews and the getters
        // dereference these fields, so they are null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getSnapUpLayout() {
        // Reads SnapUpNewActivity's static field, so it is null unless an instance of that
        // activity has run onCreate and has not cleared it in onDestroy. The same holds for the
        // other getters that read from that activity.
        return SnapUpNewActivity.getSnapUpLayout();
    }

    @Override
    public TextView getTitleTextView() {
        return SnapUpNewActivity.getTitleTextView();
    }

    @Override
    public TextView getSecondTextView() {
        return SnapUpNewActivity.getSecondTextView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPageStarted) {
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        }
        // One start a show, whether or not the page is active.
        PageStatUtil.onPageStart(activity, "榜单");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.bt, container, false);
        // Reads the id stored by newInstance. A fragment created without arguments would throw
        // here, so instances should come from newInstance.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return categoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the binder's unbind after the base class has handled the
        // view's destruction.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads with code 70001, unlike the 70004 that lazyLoad uses for the first load.
        listPresenter.load(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getTopContainer() {
        return SnapUpNewActivity.getTopContainer();
    }

    @Override
    public LinearLayout getBottomContainer() {
        return  SnapUpNewActivity.getBottomContainer();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        pageVisible = 1;
    }
}
