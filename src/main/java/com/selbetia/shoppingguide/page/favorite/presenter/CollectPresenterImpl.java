/*
 * Loads the signed-in user's favourites through favorite/list and deletes checked ones through
 * favorite/delete, feeding both answers into one GoodsListAdapter and the counts beside the
 * select-all boxes. init must run before requestData, since it attaches the adapter and listeners.
 * Network work runs on the io scheduler and answers are handled on the main thread, where the
 * loading, error and not-signed-in panels are switched.
 */
package com.selbetia.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.favorite.CollectView;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.util.common.LogUtil;
import com.selbetia.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The favourites list of the signed-in user: counts of all and invalid goods; in edit mode a check
 * box per row, the select-all boxes and the delete bar.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Whether rows show check boxes; init starts it false and each tap on the manage row flips it.
     */
    private boolean editing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(!editing);
            }
        });
        selectAll(view.getLinearAllCbx(), view.getCheckboxCollectAll(), false);
        selectAll(view.getLinearInvalidCbx(), view.getCheckboxCollectInvalid(), true);
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty join means no row is checked, so nothing is sent and edit mode stays
                // on; two checked ids travel as one value such as "a,b".
                String ids = TextUtils.join(",", adapter.getCheckedIds());
                if (ids.isEmpty()) {
                    return;
                }
                // Edit mode ends before the request, so the boxes and delete bar are hidden while
                // the new list loads.
                setEditing(false);
                Map<String, Object> maps = new HashMap<>();
                maps.put("ids", ApiParams.encode(ids));
                call("favorite/delete", maps);
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code passed here is only logged.
                requestData(70001);
            }
        });
        // Starting outside edit mode hides the select-all rows and the delete bar and sets the
        // manage label.
        setEditing(false);
    }

    private void setEditing(boolean on) {
        editing = on;
        view.getTvCollectManage().setText(on ? R.string.label_done : R.string.label_manage);
        adapter.setCheckable(on);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        int shown = on ? View.VISIBLE : View.GONE;
        view.getLinearAllBase().setVisibility(shown);
        view.getLinearInvalidBase().setVisibility(shown);
        view.getLinearCollectDelete().setVisibility(shown);
    }

    /**
     * A select-all box (or a tap on its row) checks or clears all rows, or only the invalid ones.
     */
    private void selectAll(final View row, final CheckBox box, final boolean invalidOnly) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row toggles the box itself; a tap on the box has already toggled
                // it, so toggling again would undo it.
                if (v == row) {
                    box.toggle();
                }
                for (NormGoodsBean goods : adapter.getGoods()) {
                    // With invalidOnly false every row takes the box's state; with it true only
                    // rows whose invalid is 1 change.
                    if (!invalidOnly || goods.getInvalid() == 1) {
                        adapter.setChecked(goods.getId(), box.isChecked());
                    }
                }
            }
        };
        row.setOnClickListener(listener);
        box.setOnClickListener(listener);
    }

    @Override
    public void requestData(int code) {
        LogUtil.debug("CollectPresenterImpl-requestData->" + code);
        boolean login = LoginUtil.isLogin(view.getHostActivity());
        // The not-signed-in panel and the manage row show the opposite way, and any earlier error
        // panel is hidden before a new attempt.
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getLinearCollectManage().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (!login) {
            view.getLinearLoading().setVisibility(View.GONE);
            return;
        }
        // The full loading panel shows only on an empty list; a refresh of a filled list keeps the
        // rows visible until the answer arrives.
        if (adapter.getItemCount() == 0) {
            view.getTvLoadingMessage().setText(R.string.label_loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        call("favorite/list", new HashMap<String, Object>());
    }

    /**
     * Both routes answer the user's remaining favourites.
     */
    private void call(String route, Map<String, Object> maps) {
        // The caller's map is changed in place: route and user id are added before buildParams
        // copies the values and adds app id and time.
        maps.put("r", ApiParams.encode(route));
        maps.put("user_id", ApiParams.encode(LoginUtil.getUserId(view.getHostActivity())));
        ApiClient.getApi(ApiClient.BASE_URL).getGoods(ApiParams.buildParams(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // A non-zero status or missing data counts as failure like a network
                        // error, leaving the previous rows in the adapter.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        adapter.setGoods(response.getData());
                        // Invalid rows are counted from the rows returned, while the all-count is
                        // the server's total: a total of 30 with three invalid rows shows 30 and
                        // 3.
                        int invalid = 0;
                        for (NormGoodsBean goods : response.getData()) {
                            invalid += goods.getInvalid() == 1 ? 1 : 0;
                        }
                        // the brackets around each number are fixed texts of the layout
                        view.getTvCollectAllNum().setText(String.valueOf(response.getTotal()));
                        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
                        endLoad();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenterImpl-error->" + throwable);
                        showError();
                    }
                });
    }

    private void endLoad() {
        view.getLinearLoading().setVisibility(View.GONE);
        // Stops the pull-to-refresh indicator too, so success and failure both end a swipe
        // refresh.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showError() {
        endLoad();
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
    }
}
