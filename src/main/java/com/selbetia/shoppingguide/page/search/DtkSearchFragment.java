/*
 * Runs a search page with a keyword bar, a related-word list and hot, category and history tag
 * panels, leaving data, events and searches to a DtkSearchPresenterImpl that reaches each view
 * through the DtkSearchView getters. initPresenter creates the presenter, onCreateView binds the
 * views with ButterKnife, and initViews wires the back button, marks the page prepared and calls
 * lazyLoad. The first lazyLoad while visible and prepared loads data and registers events, and
 * later calls do nothing. Every onStart asks the presenter to refresh, onResume and onPause
 * bracket the page for StatAgent, and onDestroyView unbinds the views.
 */
package com.selbetia.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.selbetia.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.selbetia.shoppingguide.ui.fragment.base.BaseFragment;
import com.selbetia.shoppingguide.ui.widget.CleanableEditText;
import com.selbetia.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {

    @Bind(R.id.ns)
    LinearLayout linear_left_back;

    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.a1n)
    TextView tvSearchKeyword;

    @Bind(R.id.rj)
    ListView list_relative_search_word;

    @Bind(R.id.pm)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;

    @Bind(R.id.n8)
    LinearLayout linearHotList;

    @Bind(R.id.a1m)
    TextView tvSearchHot;

    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHot;

    @Bind(R.id.lg)
    LinearLayout linearCategoryList;

    @Bind(R.id.a1k)
    TextView tvSearchCategory;

    @Bind(R.id.df)
    TagFlowLayout flowlayoutSearchCategory;

    @Bind(R.id.mx)
    LinearLayout linearHistoryList;

    @Bind(R.id.a1l)
    TextView tvSearchHistory;

    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.ul)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.lh)
    LinearLayout linearClearHistory;


    /**
     * Used without a null check in onStart, lazyLoad and searchKeyword, so initPresenter must have
     * run before any of them.
     */
    private DtkSearchPresenter presenter;

    /**
     * Set once in lazyLoad and never reset in this class, so a view destroyed and recreated on the
     * same instance gets neither loadData nor initEvents again.
     */
    private boolean dataLoaded = false;

    private static String TAG = DtkSearchFragment.class.getSimpleName();

    public static DtkSearchFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("category_tag", param);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, whether or not lazyLoad has loaded yet.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only ends a StatAgent page that onResume marked as started.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // loads only once, after the views are ready and the page is visible
        if (isVisibleToUser && isPrepared && !dataLoaded) {
            // loadData comes before initEvents, and the flag is set only after both return, so an
            // exception from either leaves a later call free to try again.
            presenter.loadData();
            presenter.initEvents();
            dataLoaded = true;
        }
    }

    @Override
    protected void initViews() {
        // Back hides the soft keyboard for the input, if it is still bound, and finishes the host
        // activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.setSoftInputState(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Set before the call so lazyLoad can load at once if the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * Returns the trimmed input text, or an empty string once the views have been unbound.
     */
    public String getKeyword() {
        return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Gives the presenter the host activity's launch intent, so activity must be non-null when it
     * is called.
     */
    @Override
    public Intent getLaunchIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getKeywordInput() {
        return edtSearchKeyword;
    }

    /**
     * Exposes linearSearchTvBac, not linearSearchEditBac, which has no getter here.
     */
    @Override
    public LinearLayout getBackContainer() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordLabel() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconContainer() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListContainer() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListContainer() {
        return linearCategoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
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

    /**
     * Like the getters above, these return bound fields directly and so give null after
     * onDestroyView.
     */
    @Override
    public LinearLayout getHistoryListContainer() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotTagLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryTagLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryTagLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryContainer() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordContainer() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }


    @Override
    public void onResume() {
        // Marks the page started so onPause reports its end, then reports the start under TAG.
        super.onResume();
        isPageStarted = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.br, container, false);
    }

    public void searchKeyword(String keyword) {
        // Ignores null or empty keywords but not blank ones. Example: "hat" shows hat in the input
        // and the label, places the cursor at index 3 and passes presenter.search an entry with
        // act 1 and name and describe "hat".
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New gshn = new Goods_Search_Hot_New();
            gshn.setAct(1);
            gshn.setName(keyword);
            gshn.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(gshn);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which the null checks in getKeyword and the back handler rely
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
