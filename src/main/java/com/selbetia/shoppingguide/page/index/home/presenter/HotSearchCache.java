/*
 * Loads the home tab's data from the API and puts it into the host's views: hot words into the
 * search title, classify tabs into a pager with its tab layout, the float picture's visibility,
 * and the classify grid. The loaded word and tab lists live in public static fields, so they
 * outlive this object; chosenHotSearch and initClassifyGrid read them as they stand, empty until a
 * good reply. Each request runs on an io thread and reaches the views on the main thread. Thrown
 * errors are logged, and only the tab load shows a reload panel.
 */
package com.selbetia.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.page.index.home.IndexHomeFragment;
import com.selbetia.shoppingguide.page.index.home.IndexHomeHostViews;
import com.selbetia.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.selbetia.shoppingguide.page.search.GoodsSearchProActivity;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;
import com.selbetia.shoppingguide.util.common.DensityUtil;
import com.selbetia.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home tab's presenter. It also keeps the hot search words and the home classify tabs it
 * loaded, which the category tab and the push jump read.
 */
public class HotSearchCache {

    /**
     * Both lists are shared by every instance and replaced whole on each good reply, never merged.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    public static List<Today_Classify> classifyList = new ArrayList<>();

    private final IndexHomeHostViews view;

    /**
     * The shared handler for requests that need no screen change on failure: it only logs.
     */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("HotSearchCache-error-->" + throwable);
        }
    };

    public HotSearchCache(IndexHomeHostViews view) {
        this.view = view;
    }

    /**
     * The word marked assign == 1, the last one when several are (as the category tab chooses
     * it); a plain "搜索" when there is none.
     */
    private static Goods_Search_Hot_New chosenHotSearch() {
        // Starts from a blank word, so when no word is assigned the name check below falls back.
        Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                // No break: the last word with assign 1 wins, so words A(1), B(0), C(1) give C.
                hotSearch = word;
            }
        }
        // This also catches an assigned word whose name is empty.
        if (TextUtils.isEmpty(hotSearch.getName())) {
            hotSearch = new Goods_Search_Hot_New();
            hotSearch.setName("搜索");
            hotSearch.setDescribe("搜索");
        }
        return hotSearch;
    }

    public void initSearchTitle() {
        ApiClient.getApi(ApiClient.BASE_URL).getHotWords(ApiParams.buildParams("search/hot-words", view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            hotSearchList = response.getData();
                            // Only a good reply changes the title text; after a failure it keeps
                            // what it showed.
                            view.getTitleSearchDesc().setText(chosenHotSearch().getName());
                        }
                    }
                }, logError);
    }

    /**
     * One goods page per classify tab, page i for classifyList entry i; a failure shows the error
     * panel, whose button loads again.
     */
    public void loadTabData() {
        // The error panel is hidden so a retry starts clean; showError shows it again if this load
        // fails too.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.getApi(ApiClient.BASE_URL).getClassify(ApiParams.buildParams("home/classify", view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        // Stored before the pages are built, so page i, title i and classifyList
                        // entry i line up.
                        classifyList = response.getData();
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (Today_Classify tab : classifyList) {
                            // Each page filters by its tab's cid as text: cid 2 gives "cid" to
                            // "2".
                            pages.add(GoodsListFragment.newInstance("goods/list",
                                    Collections.singletonMap("cid", "" + tab.getCid()), GoodsListFragment.OWNER_HOME));
                            titles.add(tab.getName());
                        }
                        // Every good reply sets a new adapter, replacing the previous pages, under
                        // the host fragment's child fragment manager.
                        view.getViewPager().setAdapter(new PagesAdapter(view.getFragment().getChildFragmentManager(), pages, titles));
                        // Links the tab layout to the pager, so selecting either one moves the
                        // other.
                        view.getTabLayout().setupWithViewPager(view.getViewPager());
                        //推送跳转
                        IndexHomeFragment.handlePushNavigation();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HotSearchCache-loadTabData-->" + throwable);
                        showError();
                    }
                });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // setOnClickListener replaces any earlier listener, so repeated failures still give one
        // reload per tap.
        view.getErrorReloadLayout().findViewById(R.id.ag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTabData();
            }
        });
    }

    /**
     * Shown when the API names a float picture (a placeholder stands for it); its close button
     * hides it.
     */
    public void initFloatView() {
        ApiClient.getApi(ApiClient.BASE_URL).getModuleInfo(ApiParams.buildParams("home/float", view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePageModulesInfoBean>>() {
                    @Override
                    public void call(ApiResponse<HomePageModulesInfoBean> response) {
                        // Only data with a non-empty logo shows the float view, and status is not
                        // checked; any other reply leaves its visibility unchanged.
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getLogo())) {
                            view.getDragFloatView().setVisibility(View.VISIBLE);
                            view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    view.getDragFloatView().setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }, logError);
    }

    /**
     * The selected tab is underlined 2 dp high, above the cut line.
     */
    public void initTabIndicator() {
        // dp2px turns 2 dp into pixels for the screen's density.
        view.getTabLayout().setSelectedTabIndicatorHeight(DensityUtil.dp2px(2.0));
        view.getCutLineIndicator().setVisibility(View.VISIBLE);
    }

    /**
     * The tab names, grid position = page.
     */
    public void initClassifyGrid() {
        // If classifyList is still empty, the grid is empty.
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : classifyList) {
            names.add(classify.getName());
        }
        // An ArrayAdapter given only a layout id needs item_word to be a single TextView; grid
        // position i shows the name of classifyList entry i.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getActivity(), R.layout.item_word, names));
    }

    public void toSearch() {
        Intent intent = new Intent(view.getActivity(), GoodsSearchProActivity.class);
        // The search screen starts from the chosen word, or from the "搜索" fallback when none is
        // assigned.
        intent.putExtra("intent_search_data_from", chosenHotSearch());
        view.getActivity().startActivity(intent);
    }
}
