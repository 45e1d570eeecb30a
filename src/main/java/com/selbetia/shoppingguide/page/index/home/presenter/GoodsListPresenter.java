/*
 * Drives one goods page: it owns the adapter, builds the request for a page number, merges each
 * reply into the list and updates the float counter views the host lends it. init must run before
 * load, because it attaches the adapter and a scroll listener that refreshes the counter and asks
 * for the next page near the end. load marks loading and sends route, filters, page and size. A
 * good reply replaces (page 1) or appends, then records page and total, and both success and
 * failure end in endLoad, which clears loading, the spinner and the refresh indicator.
 */
package com.selbetia.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.index.home.IndexHomeRecyclerViews;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A goods page: loads its route's goods a page at a time (the next page when the list nears its
 * end), refreshes from page 1, and drives the float counter: "current/total" while the list
 * scrolls, back-to-top when it rests, hidden at the top.
 */
public class GoodsListPresenter {

    /**
     * Items asked for per request, sent as size.
     */
    private static final int PAGE_SIZE = 20;

    private final IndexHomeRecyclerViews view;
    private final View pageRoot;
    private final String route;
    private final Map<String, String> filters;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * The last page loaded successfully.
     */
    private int page;
    /**
     * The server's count from the last good reply; it is 0 until then, so no next-page load starts
     * before a first success.
     */
    private int total;
    /**
     * Guards only the next-page path; load(1) from refresh or the reload button does not check it.
     */
    private boolean loading;

    public GoodsListPresenter(IndexHomeRecyclerViews view, View pageRoot, String route, Map<String, String> filters) {
        this.view = view;
        this.pageRoot = pageRoot;
        this.route = route;
        this.filters = filters;
    }

    public void init() {
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(view.getLayoutManager());
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                updateFloatCounter(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFloatCounter(recyclerView.getScrollState());
                // The next page is asked for when the last visible row is within the final three:
                // with 20 rows and total 45, a last visible index of 17 meets 17 >= 20 - 3 and
                // loads page 2.
                if (!loading && adapter.getItemCount() < total
                        && view.getLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    load(page + 1);
                }
            }
        });
        // Pages without a title layout (OWNER_NONE) get no back-to-top click.
        if (view.getTitleLayout() != null) {
            view.getTitleLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to row 0 without animation and hides the title layout right away.
                    view.getRecyclerView().scrollToPosition(0);
                    v.setVisibility(View.GONE);
                }
            });
        }
        // The view with id ag reloads from page 1 when tapped.
        pageRoot.findViewById(R.id.ag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1);
            }
        });
    }

    public void updateFloatCounter(int scrollState) {
        if (view.getTitleLayout() == null) {
            return;
        }
        LinearLayoutManager manager = view.getLayoutManager();
        boolean scrolling = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        // findFirstVisibleItemPosition returns -1 with no rows, so the back-to-top layout shows
        // only past row 0: index 3 shows it, while 0 or -1 hides it.
        view.getTitleLayout().setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        // While the list moves the header shows and the foot hides; at rest it is the reverse.
        view.getHeaderLayout().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        view.getFootLayout().setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // The count starts from 1: a last visible index of 9 shows 10 beside the total.
        view.getTitleLeftView().setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
        view.getTitleRightView().setText(String.valueOf(total));
    }

    public void refresh() {
        load(1);
    }

    public void load(final int pageToLoad) {
        loading = true;
        // The full-page spinner shows only for a first page into an empty list; refreshes and next
        // pages keep the rows on screen.
        if (pageToLoad == 1 && adapter.getItemCount() == 0) {
            pageRoot.findViewById(R.id.nv).setVisibility(View.VISIBLE);
        }
        // The error panel is hidden before every request; showError brings it back only if the
        // list is still empty.
        pageRoot.findViewById(R.id.ly).setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        // Every value goes through ApiParams.encode. Filters are put after r, so a filter named r
        // replaces the route, and page and size are put last, so they win over filters with those
        // names.
        maps.put("r", ApiParams.encode(route));
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            maps.put(filter.getKey(), ApiParams.encode(filter.getValue()));
        }
        maps.put("page", ApiParams.encode(String.valueOf(pageToLoad)));
        maps.put("size", ApiParams.encode(String.valueOf(PAGE_SIZE)));
        ApiClient.getApi(ApiClient.BASE_URL).getGoods(ApiParams.buildParams(maps, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        // Page 1 replaces the list, so a refresh drops the rows of later pages;
                        // any other page appends.
                        if (pageToLoad == 1) {
                            adapter.setGoods(response.getData());
                        } else {
                            adapter.addGoods(response.getData());
                        }
                        // page and total change only on success, so after a failure the next
                        // near-end scroll asks for the same page again.
                        page = pageToLoad;
                        total = response.getTotal();
                        endLoad();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                });
    }

    private void endLoad() {
        loading = false;
        pageRoot.findViewById(R.id.nv).setVisibility(View.GONE);
        // Stops the pull-to-refresh indicator whether or not a pull started this load.
        view.getRefreshLayout().setRefreshing(false);
    }

    private void showError() {
        endLoad();
        // When rows are already shown, a failed load leaves them in place and shows no error
        // panel.
        if (adapter.getItemCount() == 0) {
            pageRoot.findViewById(R.id.ly).setVisibility(View.VISIBLE);
        }
    }
}
