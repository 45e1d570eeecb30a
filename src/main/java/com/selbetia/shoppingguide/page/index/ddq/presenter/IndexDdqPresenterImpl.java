/*
 * Loads the ddq session list and turns it into a horizontal label indicator over a pager with one
 * goods page per session. loadData shows the loading panel, fetches on an io thread and handles
 * the reply on the main thread. A good reply goes to showSessions, while a non-zero status, a null
 * list or a thrown error goes to showError, whose button calls loadData again. The indicator and
 * pager keep each other in step: the label callback sets the pager item, and a page change marks
 * the label and scrolls the indicator.
 */
package com.selbetia.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.index.ddq.IndexDdqView;
import com.selbetia.shoppingguide.page.index.ddq.bean.DdqSession;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.ui.adapter.LabelAdapter;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Panels are reset first, so a reload from the error button hides the error panel and the
        // old tab bar until the new reply arrives.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getRelativeTabBac().setVisibility(View.GONE);
        ApiClient.getApi(ApiClient.BASE_URL).getDdqSessions(ApiParams.buildParams("ddq/sessions", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<DdqSession>>>() {
                    @Override
                    public void call(ApiResponse<List<DdqSession>> response) {
                        // Success means status 0 and a non-null list; any other reply is shown the
                        // same way as a failed request.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        showSessions(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                });
    }

    /**
     * One indicator item and goods page per session; the pager opens on the session on now.
     */
    private void showSessions(List<DdqSession> sessions) {
        // Indexed by session state, so this array needs an entry for each state that arrives (0, 1
        // and 2); a state outside its bounds throws ArrayIndexOutOfBoundsException.
        String[] states = view.getHostActivity().getResources().getStringArray(R.array.ddq_states);
        List<String> labels = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < sessions.size(); i++) {
            DdqSession session = sessions.get(i);
            // The label is the time, a line break, then the state word: time "10:00" with state 1
            // gives "10:00", a newline, then states[1].
            labels.add(session.getTime() + "\n" + states[session.getState()]);
            // Each page filters its goods by this session's id under the name "session".
            pages.add(GoodsListFragment.newInstance("ddq/goods",
                    Collections.singletonMap("session", session.getId()), GoodsListFragment.OWNER_DDQ));
            // No break: if several sessions are on now the last one is opened, and if none is, the
            // pager opens on session 0.
            if (session.getState() == 1) {
                current = i;
            }
        }
        final ViewPager pager = view.getViewPager();
        // The callback moves the pager to whatever position it is given.
        final LabelAdapter indicator = new LabelAdapter(labels, false, new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                pager.setCurrentItem(position);
            }
        });
        view.getRecIndicator().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getRecIndicator().setAdapter(indicator);
        // The labels double as the page titles.
        pager.setAdapter(new PagesAdapter(view.getHostFragmentManager(), pages, labels));
        // Covers swipes and label-driven moves alike: the matching label is marked and the
        // indicator scrolls to it.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setMarked(position);
                view.getRecIndicator().smoothScrollToPosition(position);
            }
        });
        indicator.setMarked(current);
        // Opens on the current session without a page animation, after its label is marked.
        pager.setCurrentItem(current, false);
        // The tab bar appears only once the pager is filled, and the loading panel goes at the
        // same time.
        view.getRelativeTabBac().setVisibility(View.VISIBLE);
        view.getLinearLoading().setVisibility(View.GONE);
    }

    private void showError() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // setOnClickListener replaces any earlier listener, so repeated failures still give one
        // loadData per tap.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
