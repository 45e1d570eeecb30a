package com.selbetia.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.rank.SnapUpActivityView;
import com.selbetia.shoppingguide.page.rank.SnapUpListFragment;
import com.selbetia.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiParams.encode("rank/categories"));
        ApiClient.getApi(ApiClient.BASE_URL).getClassify(ApiParams.buildParams(maps, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        final List<Today_Classify> categories = response.getData();
                        if (response.getStatus() != 0 || categories == null) {
                            LogUtil.error("SnapUpActivityPresenter_init--status->" + response.getStatus());
                            return;
                        }
                        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return SnapUpListFragment.newInstance(categories.get(position).getCid());
                            }

                            @Override
                            public int getCount() {
                                return categories.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return categories.get(position).getName();
                            }
                        });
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
