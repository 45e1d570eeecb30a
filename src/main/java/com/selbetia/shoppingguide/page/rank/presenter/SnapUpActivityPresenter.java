/*
 * Sets up the ranking screen: it shows the title at once, then fetches the ranking categories on
 * the io scheduler and, on the main thread, builds one SnapUpListFragment page and one tab title
 * per category. A bad status, null data or a network error is only logged, leaving the pager
 * without an adapter and the tabs empty.
 */
package com.selbetia.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;

import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.rank.SnapUpActivityView;
import com.selbetia.shoppingguide.page.rank.SnapUpListFragment;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;
import com.selbetia.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpActivityPresenter implements SnapUpActivityContract {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenter(SnapUpActivityView view) {
        this.view = view;
    }

    /**
     * 标题, then the ranking categories: one tab and one page each. The pager and tabs are used only
     * in the answer, since init runs before the activity finds them.
     */
    @Override
    public void init() {
        view.showTitle();
        ApiClient.getApi(ApiClient.BASE_URL).getClassify(ApiParams.buildParams("rank/categories", view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        // Status 0 with a non-null list is the only case that builds pages; an
                        // empty list gives a pager and tab row with no entries.
                        final List<Today_Classify> categories = response.getData();
                        if (response.getStatus() != 0 || categories == null) {
                            LogUtil.error("SnapUpActivityPresenter_init--status->" + response.getStatus());
                            return;
                        }
                        List<Fragment> pages = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (Today_Classify category : categories) {
                            pages.add(SnapUpListFragment.newInstance(category.getCid()));
                            titles.add(category.getName());
                        }
                        // Pages live in the activity's support fragment manager; titles and pages
                        // share indexes, so tab i shows categories.get(i).getName() over the page
                        // for that category's cid.
                        view.getViewPager().setAdapter(new PagesAdapter(view.getBaseActivity().getSupportFragmentManager(), pages, titles));
                        // Linked after the adapter is set so the tabs read its titles.
                        view.getTabLayout().setupWithViewPager(view.getViewPager());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpActivityPresenter_init---HTTP_ERROR->" + throwable.toString());
                    }
                });
    }
}
