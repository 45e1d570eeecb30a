/*
 * Fills the tab in two chained requests. loadData asks for the navigation entries and, only when
 * they come back with status 0 and data, shows them and asks for the categories, whose answer
 * rebuilds the tabs and goods pages. Both calls run on the io scheduler and answer on the main
 * thread. Any failed status, null data or thrown error in either step ends in showError, whose
 * reload starts over at the navigation request.
 */
package com.selbetia.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.index.category.bean.ResponseCategoryPro.DataBean.SubClassBean;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.page.index.nine.IndexNineView;
import com.selbetia.shoppingguide.ui.adapter.LabelAdapter;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;
import com.selbetia.shoppingguide.util.JumpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NineNewPresenter implements IndexNinePresenter {

    /**
     * loadData codes: the first load shows the loading panel, a refresh only the pull-down state.
     */
    public static final int FIRST_LOAD = 70002, REFRESH = 70003;

    private final IndexNineView view;

    /**
     * Shared by both requests, so a network error in either ends the same way as a bad status.
     */
    private final Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            showError();
        }
    };

    public NineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * The navigation entries first, then the categories, each category a tab and a goods page.
     */
    @Override
    public void loadData(int code) {
        // Only FIRST_LOAD raises the loading panel; REFRESH, or any other code, leaves the
        // pull-down spinner as the only progress sign.
        if (code == FIRST_LOAD) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // A retry or refresh first hides the error panel a previous failure may have left.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.getApi(ApiClient.BASE_URL).getNavigation(ApiParams.buildParams("nine/nav", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<SubClassBean>>>() {
                    @Override
                    public void call(ApiResponse<List<SubClassBean>> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        // The categories are requested only after the navigation succeeded, so a
                        // failed navigation also leaves the old tabs in place.
                        showNavigation(response.getData());
                        loadCategories();
                    }
                }, onError);
    }

    private void loadCategories() {
        ApiClient.getApi(ApiClient.BASE_URL).getClassify(ApiParams.buildParams("nine/categories", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        showCategories(response.getData());
                    }
                }, onError);
    }

    private void showNavigation(final List<SubClassBean> entries) {
        List<String> names = new ArrayList<>();
        for (SubClassBean entry : entries) {
            names.add(entry.getName());
        }
        view.getRecyclerNavigation().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A click at position p opens entries.get(p) from the list this adapter was built from; a
        // later load with a different list gets its own adapter and lookup.
        view.getRecyclerNavigation().setAdapter(new LabelAdapter(names, true, new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                JumpHelper.jump(view.getHostActivity(), entries.get(position).getJump_type(), entries.get(position).getJump_value());
            }
        }));
    }

    /**
     * New pages each time, so a refresh reloads the goods; the page shown stays.
     */
    private void showCategories(List<Today_Classify> categories) {
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        for (Today_Classify category : categories) {
            titles.add(category.getName());
            // Each page gets the goods route with this category's cid as its only extra parameter,
            // e.g. cid 12 becomes the string "12".
            pages.add(GoodsListFragment.newInstance("nine/goods",
                    Collections.singletonMap("cid", String.valueOf(category.getCid())), GoodsListFragment.OWNER_NINE));
        }
        ViewPager pager = view.getViewPager();
        // Read before the new adapter replaces the pages: on tab 3 before a refresh, the pager
        // returns to tab 3 without animation; with only two categories now, ViewPager clamps it to
        // the last tab, 1.
        int shown = pager.getCurrentItem();
        pager.setAdapter(new PagesAdapter(view.getChildManager(), pages, titles));
        pager.setCurrentItem(shown, false);
        // Tabs are linked after the adapter is set so they take their titles from it.
        view.getTabLayout().setupWithViewPager(pager);
        // The loading panel and spinner end only here or in showError, so they span both chained
        // requests.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries as a first load, so the loading panel comes back while both requests run
                // again.
                loadData(FIRST_LOAD);
            }
        });
    }

    @Override
    public void refresh() {
        loadData(REFRESH);
    }
}
