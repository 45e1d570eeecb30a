/*
 * Runs one ranking page's list and the activity's float counter. init attaches the ranked adapter,
 * a scroll listener and the reload button; load fetches the goods for this page's cid and fills
 * the adapter, keeping the server's total; every scroll event and scroll state change calls
 * updatePosition, which reads scrollState and total to decide what the counter shows.
 */
package com.selbetia.shoppingguide.page.rank.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.page.rank.SnapUpListView;
import com.selbetia.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One ranking page: its goods numbered by rank, and the activity's float counter, "current/total"
 * while the list scrolls, back-to-top when it rests, hidden at the top.
 */
public class SnapUpListPresenter implements SnapUpListContract {

    private final SnapUpListView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * The total reported by the server, not the list size; zero shows the empty panel, and it is
     * the counter's second number.
     */
    private int total;
    /**
     * Last state from onScrollStateChanged; anything other than idle counts as scrolling in
     * updatePosition.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    //回到顶部
    private final View.OnClickListener toTop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            view.getRecyclerView().scrollToPosition(0);
            v.setVisibility(View.GONE);
        }
    };

    public SnapUpListPresenter(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter.setRanked(true);
        view.getRecyclerView().setAdapter(adapter);
        // Both callbacks pass the last visible index plus one, so the counter reads 1-based rows:
        // last visible index 9 shows 10; an empty list, where the layout manager returns -1, shows
        // 0.
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Stored before updatePosition reads it, so the state change itself switches
                // between the two containers.
                scrollState = newState;
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry counts as a first load and raises the loading panel.
                load(70004);
            }
        });
    }

    /**
     * 70004: first load, behind the loading panel; 70001: refresh.
     */
    @Override
    public void load(int code) {
        // Any code other than 70004 skips the loading panel, so 70001 and others load under the
        // pull-down spinner only.
        if (code == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiParams.encode("rank/goods"));
        maps.put("cid", ApiParams.encode(String.valueOf(view.getCid())));
        ApiClient.getApi(ApiClient.BASE_URL).getGoods(ApiParams.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        // The new goods reach the adapter before the panels are cleared, and total
                        // is set before the empty check reads it.
                        adapter.setGoods(response.getData());
                        total = response.getTotal();
                        endLoad();
                        view.getEmptyBaseLayout().setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpListPresenter_load---HTTP_ERROR->" + throwable.toString());
                        showError();
                    }
                });
    }

    private void endLoad() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showError() {
        endLoad();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The float counter for this page: position is the current row, shown while scrolling.
     */
    @Override
    public void updatePosition(int position) {
        boolean scrolling = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        // Shown once the first visible row is past index 0 and hidden at the very top, whatever
        // the scroll state.
        view.getSnapUpLayout().setVisibility(view.getLayoutManager().findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        view.getSnapUpLayout().setOnClickListener(toTop);
        // Exactly one of the two containers is visible: the top one while scrolling, the bottom
        // one at rest.
        view.getTopContainer().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        view.getBottomContainer().setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // Both texts are set on every call, even when their container is hidden, so they are
        // current when it shows.
        view.getTitleTextView().setText(String.valueOf(position));
        view.getSecondTextView().setText(String.valueOf(total));
    }
}
