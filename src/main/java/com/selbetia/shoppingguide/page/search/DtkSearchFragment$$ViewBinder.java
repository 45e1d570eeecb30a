package com.selbetia.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ns, "field 'linear_left_back'");
        target.linear_left_back = (LinearLayout) finder.castView(view, R.id.ns, "field 'linear_left_back'");
        view = (View) finder.findRequiredView(source, R.id.pu, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = (LinearLayout) finder.castView(view, R.id.pu, "field 'linearSearchEditBac'");
        view = (View) finder.findRequiredView(source, R.id.cq, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = (CleanableEditText) finder.castView(view, R.id.cq, "field 'edtSearchKeyword'");
        view = (View) finder.findRequiredView(source, R.id.pv, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = (LinearLayout) finder.castView(view, R.id.pv, "field 'linearSearchTvBac'");
        view = (View) finder.findRequiredView(source, R.id.a1n, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = (TextView) finder.castView(view, R.id.a1n, "field 'tvSearchKeyword'");
        view = (View) finder.findRequiredView(source, R.id.pm, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = (LinearLayout) finder.castView(view, R.id.pm, "field 'linearRightIconSearch'");
        view = (View) finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = (RelativeLayout) finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
        view = (View) finder.findRequiredView(source, R.id.rj, "field 'list_relative_search_word'");
        target.list_relative_search_word = (ListView) finder.castView(view, R.id.rj, "field 'list_relative_search_word'");
        view = (View) finder.findRequiredView(source, R.id.ul, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = (ScrollView) finder.castView(view, R.id.ul, "field 'searchHistoryScrollview'");
        view = (View) finder.findRequiredView(source, R.id.n8, "field 'linearHotList'");
        target.linearHotList = (LinearLayout) finder.castView(view, R.id.n8, "field 'linearHotList'");
        view = (View) finder.findRequiredView(source, R.id.a1m, "field 'tvSearchHot'");
        target.tvSearchHot = (TextView) finder.castView(view, R.id.a1m, "field 'tvSearchHot'");
        view = (View) finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = (TagFlowLayout) finder.castView(view, R.id.dh, "field 'flowlayoutSearchHot'");
        view = (View) finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
        target.linearCategoryList = (LinearLayout) finder.castView(view, R.id.lg, "field 'linearCategoryList'");
        view = (View) finder.findRequiredView(source, R.id.a1k, "field 'tvSearchCategory'");
        target.tvSearchCategory = (TextView) finder.castView(view, R.id.a1k, "field 'tvSearchCategory'");
        view = (View) finder.findRequiredView(source, R.id.df, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = (TagFlowLayout) finder.castView(view, R.id.df, "field 'flowlayoutSearchCategory'");
        view = (View) finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
        target.linearHistoryList = (LinearLayout) finder.castView(view, R.id.mx, "field 'linearHistoryList'");
        view = (View) finder.findRequiredView(source, R.id.a1l, "field 'tvSearchHistory'");
        target.tvSearchHistory = (TextView) finder.castView(view, R.id.a1l, "field 'tvSearchHistory'");
        view = (View) finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = (TagFlowLayout) finder.castView(view, R.id.dg, "field 'flowlayoutSearchHistory'");
        view = (View) finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
        target.linearClearHistory = (LinearLayout) finder.castView(view, R.id.lh, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
